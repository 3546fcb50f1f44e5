package com.dralatec.traceback.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dralatec.traceback.IAgent;
import com.vungle.publisher.FlexViewAdActivity;
import com.vungle.publisher.MraidFullScreenAdActivity;
import com.vungle.publisher.VideoFullScreenAdActivity;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.AdActivity;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.presenter.AdvertisementPresenter;
import com.vungle.warren.presenter.WebAdPresenter;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.presenter.LocalAdPresenter;
import com.vungle.warren.ui.presenter.MRAIDAdPresenter;
import com.vungle.warren.ui.state.OptionsState;
import com.vungle.warren.ui.view.LocalAdView;
import com.vungle.warren.ui.view.MRAIDAdView;
import com.vungle.warren.ui.view.VungleWebClient;
import com.vungle.warren.ui.view.WebViewAPI;

import dagger.internal.Factory;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class VungleAdapter extends BridgeBase {
    private static char gridWidth = '\u0001';
    private static char[] alphabet = {'/'};
    private String cachedName;

    VungleAdapter(String id, IAgent a) {
        super(id, a);
    }

    abstract Map<String, Handler2> createHandlers();

    abstract String findAppId();

    @Override
    public final String getDefaultSessionId() {
        String s = getSessionId();
        if (s == null) return null;
        return s.split(decode(1, "", (byte) 15).intern())[1];
    }

    @Override
    public final String getSessionId() {
        if (cachedName == null) {
            cachedName = findAppId();
            setSessionId(cachedName);
        }
        return cachedName;
    }

    @Override
    final Map<String, Handler2> getHandlers() {
        return createHandlers();
    }

    // Digraph substitution over the alphabet grid; equal pairs are only shifted.
    private static String decode(int length, String input, byte shift) {
        char[] chars = input != null ? input.toCharArray() : null;
        char[] table = alphabet;
        char width = gridWidth;
        char[] out = new char[length];
        if (length % 2 != 0) {
            length--;
            out[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = chars[i];
                char second = chars[i + 1];
                if (first == second) {
                    out[i] = (char) (first - shift);
                    out[i + 1] = (char) (second - shift);
                } else {
                    int row1 = GridCipher.row(first, width);
                    int column1 = GridCipher.column(first, width);
                    int row2 = GridCipher.row(second, width);
                    int column2 = GridCipher.column(second, width);
                    if (column1 == column2) {
                        int nextRow1 = GridCipher.next(row1, width);
                        int nextRow2 = GridCipher.next(row2, width);
                        out[i] = table[GridCipher.index(nextRow1, column1, width)];
                        out[i + 1] = table[GridCipher.index(nextRow2, column2, width)];
                    } else if (row1 == row2) {
                        int nextColumn1 = GridCipher.next(column1, width);
                        int nextColumn2 = GridCipher.next(column2, width);
                        out[i] = table[GridCipher.index(row1, nextColumn1, width)];
                        out[i + 1] = table[GridCipher.index(row2, nextColumn2, width)];
                    } else {
                        out[i] = table[GridCipher.index(row1, column2, width)];
                        out[i + 1] = table[GridCipher.index(row2, column1, width)];
                    }
                }
            }
        }
        return new String(out);
    }

    public static final class VunglePubAdapter extends VungleAdapter {
        private static char[] encoded = {};
        private static long mask = -7782075639089424789L;

        public VunglePubAdapter(String id, IAgent a) {
            super(id, a);
        }

        @Override
        final String findAppId() {
            try {
                return (String) getAgent().getFirstFieldOfType(VunglePub.class, String.class).get(null);
            } catch (Throwable ignored) {
                return null;
            }
        }

        @Override
        final Class loadClassByName(String s) {
            int index = -1;
            switch (s.hashCode()) {
                case -1586594172:
                    if (s.equals(decode('\0', 73, 25).intern())) index = 2;
                    break;
                case -1179092756:
                    if (s.equals(decode('\u6811', 64, 9).intern())) index = 1;
                    break;
                case -1172071544:
                    if (s.equals(decode('\u22a3', 144, 25).intern())) index = 4;
                    break;
                case -994784974:
                    if (s.equals(decode('\0', 233, 39).intern())) index = 7;
                    break;
                case 236294478:
                    if (s.equals(decode('\0', 272, 13).intern())) index = 8;
                    break;
                case 572770538:
                    if (s.equals(decode('\u7725', 57, 7).intern())) index = 0;
                    break;
                case 1555624034:
                    if (s.equals(decode('\0', 98, 46).intern())) index = 3;
                    break;
                case 1797258576:
                    if (s.equals(decode('\u716b', 215, 18).intern())) index = 6;
                    break;
                case 1970146662:
                    if (s.equals(decode('\uab1f', 169, 46).intern())) index = 5;
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    return Factory.class;
                case 1:
                    return VunglePub.class;
                case 2:
                case 3:
                    return MraidFullScreenAdActivity.class;
                case 4:
                case 5:
                    return VideoFullScreenAdActivity.class;
                case 6:
                case 7:
                    return FlexViewAdActivity.class;
                case 8:
                    return com.vungle.publisher.EventListener.class;
                default:
                    return null;
            }
        }

        @Override
        final Map<String, Handler2> createHandlers() {
            Map<String, Handler2> map = new HashMap<>();
            map.put(decode('\0', 0, 20).intern(), new Handler2() {
                @Override
                public final Object call(List<Object> args, AdContext ct) {
                    return getPublisher();
                }
            });
            map.put(decode('\u00cc', 20, 16).intern(), new Handler2() {
                @Override
                public final Object call(List<Object> args, AdContext ct) {
                    addListener((VunglePub) args.get(0), (VunglePubListenerWrapper) args.get(1));
                    return null;
                }
            });
            final VunglePubAdapter v = this;
            map.put(decode('\0', 36, 21).intern(), new Handler2() {
                @Override
                public final Object call(List<Object> args, AdContext ct) {
                    return v.new VunglePubListenerWrapper((com.vungle.publisher.EventListener) args.get(0), ct);
                }
            });
            return map;
        }

        private static VunglePub getPublisher() {
            return VunglePub.getInstance();
        }

        private static void addListener(VunglePub pub, VunglePubListenerWrapper listener) {
            pub.addEventListeners(new com.vungle.publisher.EventListener[]{listener});
        }

        private static String decode(char key, int offset, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (encoded[offset + i] ^ i * mask ^ key);
            }
            return new String(chars);
        }

        final class VunglePubListenerWrapper implements ValueProvider, com.vungle.publisher.EventListener {
            private static boolean useChars = true;
            private static boolean useBytes = true;
            private static int baseOffset = 24;
            private static char[] table = {};
            private com.vungle.publisher.EventListener listener;
            private AdContext context;
            private VunglePubAdapter outer = VunglePubAdapter.this;

            VunglePubListenerWrapper(com.vungle.publisher.EventListener listener, AdContext ct) {
                this.listener = listener;
                this.context = ct;
            }

            @Override
            public final void onAdStart() {
                outer.sendMessage(this, context, decode(127, null, null, "").intern(), new Object[]{});
                if (listener != null) listener.onAdStart();
            }

            @Override
            public final void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                outer.sendMessage(this, context, decode(127, null, null, "").intern(), wasSuccessfulView, wasCallToActionClicked);
                if (listener != null) listener.onAdEnd(wasSuccessfulView, wasCallToActionClicked);
            }

            @Override
            public final void onAdPlayableChanged(boolean isAdPlayable) {
                outer.sendMessage(this, context, decode(127, null, null, "").intern(), isAdPlayable);
                if (listener != null) listener.onAdPlayableChanged(isAdPlayable);
            }

            @Override
            public final void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
                outer.sendMessage(this, context, decode(127, null, null, "").intern(), isCompletedView, watchedMillis, videoDurationMillis);
                if (listener != null)
                    listener.onVideoView(isCompletedView, watchedMillis, videoDurationMillis);
            }

            @Override
            public final void onAdUnavailable(String reason) {
                outer.sendMessage(this, context, decode(127, null, null, "").intern(), new Object[]{reason});
                if (listener != null) listener.onAdUnavailable(reason);
            }

            @Override
            public final Object getValue() {
                return listener;
            }

            private static String decode(int shift, String chars, int[] codes, String bytes) {
                byte[] byteCodes = bytes != null ? bytes.getBytes(Charset.forName("")) : null;
                char[] charCodes = chars != null ? chars.toCharArray() : null;
                if (useBytes) {
                    int length = byteCodes.length;
                    char[] out = new char[length];
                    for (int i = 0; i < length; i++) {
                        out[i] = (char) (table[byteCodes[length - 1 - i] + shift] - baseOffset);
                    }
                    return new String(out);
                }
                if (useChars) {
                    int length = charCodes.length;
                    char[] out = new char[length];
                    for (int i = 0; i < length; i++) {
                        out[i] = (char) (table[charCodes[length - 1 - i] - shift] - baseOffset);
                    }
                    return new String(out);
                }
                int length = codes.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (table[codes[length - 1 - i] - shift] - baseOffset);
                }
                return new String(out);
            }
        }
    }

    public static final class VungleApiAdapter extends VungleAdAdapter {
        private static char[] encoded = {};
        private static long mask = 2954892477554535208L;

        public VungleApiAdapter(String id, IAgent a) {
            super(id, a);
        }

        @Override
        final Class loadClassByName(String s) {
            if (s.hashCode() == -1807437245 && s.equals(decode('\0', 0, 22).intern())) {
                return AdvertisementPresenter.class;
            }
            return super.loadClassByName(s);
        }

        @Override
        final Class getSdkClass() {
            return com.vungle.warren.network.VungleApiClient.class;
        }

        @Override
        final Map<String, Handler2> createCallbacks() {
            return new HashMap<>();
        }

        private static String decode(char key, int offset, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (encoded[offset + i] ^ i * mask ^ key);
            }
            return new String(chars);
        }
    }

    public static final class VungleAd5Adapter extends VungleAdAdapter {
        private static char[] encoded = {};
        private static long mask = 5799315331690432334L;

        public VungleAd5Adapter(String id, IAgent a) {
            super(id, a);
        }

        @Override
        final Class loadClassByName(String s) {
            int index = -1;
            switch (s.hashCode()) {
                case -2075872274:
                    if (s.equals(decode('\u7c76', 85, 16).intern())) index = 7;
                    break;
                case -1836618638:
                    if (s.equals(decode('\u7c61', 305, 10).intern())) index = 19;
                    break;
                case -1740904301:
                    if (s.equals(decode('\u33bd', 35, 11).intern())) index = 3;
                    break;
                case -1645989810:
                    if (s.equals(decode('\u637d', 254, 15).intern())) index = 17;
                    break;
                case -1057659822:
                    if (s.equals(decode('\u2f7e', 269, 36).intern())) index = 18;
                    break;
                case -965507231:
                    if (s.equals(decode('\0', 205, 10).intern())) index = 13;
                    break;
                case -828205665:
                    if (s.equals(decode('\u6d3b', 230, 11).intern())) index = 15;
                    break;
                case -747599243:
                    if (s.equals(decode('\0', 10, 10).intern())) index = 1;
                    break;
                case -350701718:
                    if (s.equals(decode('\0', 0, 10).intern())) index = 0;
                    break;
                case 332396988:
                    if (s.equals(decode('\0', 182, 9).intern())) index = 11;
                    break;
                case 746354589:
                    if (s.equals(decode('\0', 55, 14).intern())) index = 5;
                    break;
                case 798818448:
                    if (s.equals(decode('\u0ed9', 46, 9).intern())) index = 4;
                    break;
                case 1110462460:
                    if (s.equals(decode('\uec73', 241, 13).intern())) index = 16;
                    break;
                case 1208038126:
                    if (s.equals(decode('\0', 215, 15).intern())) index = 14;
                    break;
                case 1230133745:
                    if (s.equals(decode('\u6f5a', 191, 14).intern())) index = 12;
                    break;
                case 1461477995:
                    if (s.equals(decode('\0', 134, 32).intern())) index = 9;
                    break;
                case 1525328267:
                    if (s.equals(decode('\u0783', 166, 16).intern())) index = 10;
                    break;
                case 1611471226:
                    if (s.equals(decode('\u8e01', 69, 16).intern())) index = 6;
                    break;
                case 1731532800:
                    if (s.equals(decode('\ua4c9', 20, 15).intern())) index = 2;
                    break;
                case 1861686093:
                    if (s.equals(decode('\u88bc', 101, 33).intern())) index = 8;
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    return Repository.class;
                case 1:
                    return AdContract.class;
                case 2:
                    return LocalAdContract.class;
                case 3:
                    return LocalAdView.class;
                case 4:
                    return LocalAdContract.LocalView.class;
                case 5:
                    return LocalAdContract.LocalPresenter.class;
                case 6:
                    return LocalAdPresenter.class;
                case 7:
                    return MRAIDAdPresenter.class;
                case 8:
                    return AdContract.AdvertisementPresenter.class;
                case 9:
                    return AdvertisementPresentationFactory.class;
                case 10:
                    return LocalPresenterWrapper.class;
                case 11:
                    return WebAdContract.WebAdView.class;
                case 12:
                    return WebAdContract.WebAdPresenter.class;
                case 13:
                    return WebViewAPI.class;
                case 14:
                    return VungleWebClient.class;
                case 15:
                    return MRAIDAdView.class;
                case 16:
                    return WebViewAPI.MRAIDDelegate.class;
                case 17:
                    return MraidDelegateWrapper.class;
                case 18:
                    return AdContract.AdvertisementPresenter.EventListener.class;
                case 19:
                    return AdActivity.class;
                default:
                    return super.loadClassByName(s);
            }
        }

        @Override
        final Map<String, Handler2> createCallbacks() {
            Map<String, Handler2> map = new HashMap<>();
            map.put(decode('\u5918', 315, 12).intern(), new Handler2() {
                @Override
                public final Object call(List<Object> args, AdContext ct) {
                    return loadPlacement((Repository) args.get(0), (String) args.get(1));
                }
            });
            final VungleAd5Adapter v = this;
            map.put(decode('\ucad4', 327, 22).intern(), new Handler2() {
                @Override
                public final Object call(List<Object> args, AdContext ct) {
                    return v.new LocalPresenterWrapper((LocalAdContract.LocalPresenter) args.get(0), ct);
                }
            });
            map.put(decode('\0', 349, 43).intern(), new Handler2() {
                @Override
                public final Object call(List<Object> args, AdContext ct) {
                    return v.new AdPresenterListenerWrapper((AdContract.AdvertisementPresenter.EventListener) args.get(0), ct);
                }
            });
            map.put(decode('\0', 392, 21).intern(), new Handler2() {
                @Override
                public final Object call(List<Object> args, AdContext ct) {
                    return v.new MraidDelegateWrapper((WebViewAPI.MRAIDDelegate) args.get(0), ct);
                }
            });
            return map;
        }

        @Override
        final Class getSdkClass() {
            return VungleApiClient.class;
        }

        private static Placement loadPlacement(Repository repository, String id) {
            if (repository == null) return null;
            return repository.load(id, Placement.class).get();
        }

        private static String decode(char key, int offset, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (encoded[offset + i] ^ i * mask ^ key);
            }
            return new String(chars);
        }

        class LocalPresenterWrapper implements ValueProvider, LocalAdContract.LocalPresenter {
            private static char[] encoded = {};
            private static long mask = 8537985957916541422L;
            private LocalAdContract.LocalPresenter presenter;
            private AdContext context;
            private VungleAd5Adapter outer = VungleAd5Adapter.this;

            LocalPresenterWrapper(LocalAdContract.LocalPresenter presenter, AdContext ct) {
                this.presenter = presenter;
                this.context = ct;
            }

            @Override
            public void onProgressUpdate(int current, float duration) {
                outer.sendMessage(this, context, decode('\0', 0, 31).intern(), current, (double) duration);
                if (presenter != null) presenter.onProgressUpdate(current, duration);
            }

            @Override
            public void onVideoStart(int current, float duration) {
                outer.sendMessage(this, context, decode('\0', 31, 27).intern(), current, (double) duration);
                if (presenter != null) presenter.onVideoStart(current, duration);
            }

            @Override
            public void onMute(boolean muted) {
                outer.sendMessage(this, context, decode('\0', 58, 21).intern(), muted);
                if (presenter != null) presenter.onMute(muted);
            }

            @Override
            public void onDownload() {
                outer.sendMessage(this, context, decode('\0', 79, 25).intern());
                if (presenter != null) presenter.onDownload();
            }

            @Override
            public boolean onMediaError(String error) {
                outer.sendMessage(this, context, decode('\0', 104, 27).intern(), error);
                if (presenter == null) return false;
                return presenter.onMediaError(error);
            }

            @Override
            public void onPrivacy() {
                outer.sendMessage(this, context, decode('\uaa30', 131, 24).intern());
                if (presenter != null) presenter.onPrivacy();
            }

            @Override
            public void attach(@NonNull AdContract.AdView view, @Nullable OptionsState optionsState) {
                LocalAdContract.LocalView localView = (LocalAdContract.LocalView) view;
                outer.sendMessage(this, context, decode('\u23de', 155, 21).intern(), localView, optionsState);
                if (presenter != null) presenter.attach(localView, optionsState);
            }

            @Override
            public void detach(boolean isFinishing) {
                outer.sendMessage(this, context, decode('\0', 176, 21).intern(), isFinishing);
                if (presenter != null) presenter.detach(isFinishing);
            }

            @Override
            public boolean handleExit() {
                outer.sendMessage(this, context, decode('\ua598', 197, 25).intern());
                if (presenter == null) return false;
                return presenter.handleExit();
            }

            public boolean handleExit(@Nullable String url) {
                outer.sendMessage(this, context, decode('\u2fcb', 222, 35).intern(), url);
                if (presenter == null) return false;
                return presenter.handleExit(url);
            }

            @Override
            public void start() {
                outer.sendMessage(this, context, decode('\0', 257, 20).intern());
                if (presenter != null) presenter.start();
            }

            public void stop(boolean isChanging, boolean isFinishing) {
                outer.sendMessage(this, context, decode('\u07b6', 277, 19).intern(), isChanging, isFinishing);
                if (presenter != null) presenter.stop(isChanging, isFinishing);
            }

            @Override
            public void generateSaveState(@Nullable OptionsState optionsState) {
                outer.sendMessage(this, context, decode('\ue021', 296, 32).intern(), optionsState);
                if (presenter != null) presenter.generateSaveState(optionsState);
            }

            @Override
            public void restoreFromSave(@Nullable OptionsState optionsState) {
                outer.sendMessage(this, context, decode('\u44ec', 328, 30).intern(), optionsState);
                if (presenter != null) presenter.restoreFromSave(optionsState);
            }

            @Override
            public void setEventListener(@Nullable AdContract.AdvertisementPresenter.EventListener eventListener) {
                outer.sendMessage(this, context, decode('\0', 358, 31).intern(), eventListener);
                if (presenter != null) presenter.setEventListener(eventListener);
            }

            @Override
            public void onViewConfigurationChanged() {
                outer.sendMessage(this, context, decode('\u09ab', 389, 41).intern());
                if (presenter != null) presenter.onViewConfigurationChanged();
            }

            @Override
            public void onMraidAction(String action) {
                outer.sendMessage(this, context, decode('\u43d3', 430, 28).intern(), action);
                if (presenter != null) presenter.onMraidAction(action);
            }

            @Override
            public final Object getValue() {
                return presenter;
            }

            private static String decode(char key, int offset, int length) {
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    chars[i] = (char) (encoded[offset + i] ^ i * mask ^ key);
                }
                return new String(chars);
            }
        }

        final class AdPresenterListenerWrapper implements ValueProvider, AdContract.AdvertisementPresenter.EventListener {
            private static short[] shortTable;
            private static int lengthOffset = 15;
            private static byte[] byteTable = {};
            private static int tableOffset = 2131621633;
            private static int charBase = -911655466;
            private AdContract.AdvertisementPresenter.EventListener listener;
            private AdContext context;
            private VungleAd5Adapter outer = VungleAd5Adapter.this;

            AdPresenterListenerWrapper(AdContract.AdvertisementPresenter.EventListener listener, AdContext ct) {
                this.listener = listener;
                this.context = ct;
            }

            @Override
            public final Object getValue() {
                return listener;
            }

            @Override
            public final void onNext(String action, String value, String id) {
                outer.sendMessage(this, context, decode((byte) 0, (short) 94, -2131621633, -16, 911655531).intern(), action, value, id);
                if (listener != null) listener.onNext(action, value, id);
            }

            public final void onError(Throwable error, String id) {
                outer.sendMessage(this, context, decode((byte) 0, (short) -111, -2131621590, -16, 911655531).intern(), error.getMessage(), id);
                if (listener != null) listener.onError(error, id);
            }

            // Each character is the previous one plus a masked table delta, read backwards.
            private static String decode(byte xorMask, short delta, int index, int lengthBase, int first) {
                StringBuilder builder = new StringBuilder();
                int length = lengthBase + lengthOffset;
                boolean lookup = length == -1;
                if (lookup) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        length = (byte) (bytes[tableOffset + index] + lengthOffset);
                    } else {
                        length = (short) (shortTable[tableOffset + index] + lengthOffset);
                    }
                }
                if (length > 0) {
                    int position = index + length - 2 + tableOffset + (lookup ? 1 : 0);
                    char c = (char) (first + charBase);
                    builder.append(c);
                    for (int i = 1; i < length; i++) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            c += (byte) (bytes[position] + delta) ^ xorMask;
                        } else {
                            c += (short) (shortTable[position] + delta) ^ xorMask;
                        }
                        position--;
                        builder.append(c);
                    }
                }
                return builder.toString();
            }
        }


        class MraidDelegateWrapper implements ValueProvider, WebViewAPI.MRAIDDelegate {
            private static int charShift = 99;
            private WebViewAPI.MRAIDDelegate delegate;
            private AdContext context;
            private VungleAd5Adapter outer = VungleAd5Adapter.this;

            MraidDelegateWrapper(WebViewAPI.MRAIDDelegate d, AdContext ct) {
                this.delegate = d;
                this.context = ct;
            }

            @Override
            public final Object getValue() {
                return delegate;
            }

            @Override
            public boolean processCommand(String command, JsonObject args) {
                outer.sendMessage(this, context, decode(12, 28, "", 194, false).intern(), command, args.toString());
                if (delegate == null) return false;
                return delegate.processCommand(command, args);
            }

            private static String decode(int rotation, int length, String input, int offset, boolean reverse) {
                char[] chars = input != null ? input.toCharArray() : null;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (chars[i] + offset);
                    out[i] -= charShift;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(out, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, out, rest, rotation);
                    System.arraycopy(copy, rotation, out, 0, rest);
                }
                char[] result;
                if (reverse) {
                    result = new char[length];
                    for (int i = 0; i < length; i++) {
                        result[i] = out[length - i - 1];
                    }
                } else {
                    result = out;
                }
                return new String(result);
            }
        }
    }

    abstract static class VungleAdAdapter extends VungleAdapter {
        private static char[] encoded = {};
        private static long mask = -3679655109356490243L;

        VungleAdAdapter(String id, IAgent a) {
            super(id, a);
        }

        private static String getMarketId(Advertisement advertisement) {
            if (advertisement == null) return null;
            return advertisement.getAdMarketId();
        }

        private static String getCampaign(Advertisement advertisement) {
            if (advertisement == null) return null;
            return advertisement.getCampaign();
        }

        private static Map getDownloadableUrls(Advertisement advertisement) {
            if (advertisement == null) return null;
            return advertisement.getDownloadableUrls();
        }

        @Override
        final String findAppId() {
            Class sdkClass = getSdkClass();
            ClassSpec cs = getAgent().createFieldDefBuilder().setType(String.class).markStatic().markFinal().build();
            List<Field> fields = getAgent().getFields(sdkClass, cs);
            try {
                for (Field field : fields) {
                    String s = (String) field.get(null);
                    if (s.startsWith(decode('\uc549', 0, 12).intern()) || s.startsWith(decode('\uaeda', 12, 11).intern()))
                        return s.split(decode('\uff74', 23, 1).intern())[0];
                }
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        Class loadClassByName(String s) {
            int index = -1;
            switch (s.hashCode()) {
                case -1850654380:
                    if (s.equals(decode('\0', 193, 6).intern())) index = 9;
                    break;
                case -1738296854:
                    if (s.equals(decode('\u5dc5', 213, 16).intern())) index = 11;
                    break;
                case -1721428911:
                    if (s.equals(decode('\u6406', 24, 6).intern())) index = 0;
                    break;
                case -899612152:
                    if (s.equals(decode('\ua0b9', 100, 42).intern())) index = 4;
                    break;
                case -498060603:
                    if (s.equals(decode('\uafdb', 155, 9).intern())) index = 6;
                    break;
                case 505165239:
                    if (s.equals(decode('\0', 79, 21).intern())) index = 3;
                    break;
                case 670892517:
                    if (s.equals(decode('\0', 142, 13).intern())) index = 5;
                    break;
                case 1033471823:
                    if (s.equals(decode('\0', 44, 35).intern())) index = 2;
                    break;
                case 1205766784:
                    if (s.equals(decode('\uab89', 30, 14).intern())) index = 1;
                    break;
                case 1208038126:
                    if (s.equals(decode('\u8471', 164, 15).intern())) index = 7;
                    break;
                case 1230133745:
                    if (s.equals(decode('\u8939', 179, 14).intern())) index = 8;
                    break;
                case 1777696764:
                    if (s.equals(decode('\0', 199, 14).intern())) index = 10;
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    return Vungle.class;
                case 1:
                case 2:
                    return VungleActivity.class;
                case 3:
                case 4:
                    return VungleWebViewActivity.class;
                case 5:
                    return Advertisement.class;
                case 6:
                    return Placement.class;
                case 7:
                    return VungleWebClient.class;
                case 8:
                    return WebAdPresenter.class;
                case 9:
                    return Report.class;
                case 10:
                    return PlayAdCallback.class;
                case 11:
                    return PlayAdCallbackWrapper.class;
                default:
                    return null;
            }
        }

        @Override
        final Map<String, Handler2> createHandlers() {
            Map<String, Handler2> map = createCallbacks();
            map.put(decode('\0', 229, 14).intern(), new Handler2() {
                @Override
                public final Object call(List<Object> args, AdContext ct) {
                    return getDownloadableUrls((Advertisement) args.get(0));
                }
            });
            map.put(decode('\0', 243, 13).intern(), new Handler2() {
                @Override
                public final Object call(List<Object> args, AdContext ct) {
                    return isIncentivizedPlacement((Placement) args.get(0));
                }
            });
            map.put(decode('\0', 256, 11).intern(), new Handler2() {
                @Override
                public final Object call(List<Object> args, AdContext ct) {
                    return getMarketId((Advertisement) args.get(0));
                }
            });
            map.put(decode('\uc111', 267, 19).intern(), new Handler2() {
                @Override
                public final Object call(List<Object> args, AdContext ct) {
                    return getCampaign((Advertisement) args.get(0));
                }
            });
            final VungleAdAdapter v = this;
            map.put(decode('\0', 286, 22).intern(), new Handler2() {
                @Override
                public final Object call(List<Object> args, AdContext ct) {
                    return v.new PlayAdCallbackWrapper((PlayAdCallback) args.get(0), ct);
                }
            });
            return map;
        }

        private static boolean isIncentivizedPlacement(Placement placement) {
            if (placement == null) return false;
            if (!placement.isIncentivized()) return false;
            return true;
        }

        private static String decode(char key, int offset, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (encoded[offset + i] ^ i * mask ^ key);
            }
            return new String(chars);
        }

        class PlayAdCallbackWrapper implements ValueProvider, PlayAdCallback {
            private static char[] table = {};
            private PlayAdCallback callback;
            private AdContext context;
            private VungleAdAdapter outer = VungleAdAdapter.this;

            PlayAdCallbackWrapper(PlayAdCallback callback, AdContext ct) {
                this.callback = callback;
                this.context = ct;
            }

            @Override
            public final Object getValue() {
                return callback;
            }

            @Override
            public void onAdStart(String id) {
                outer.sendMessage(this, context, decode("", new int[]{}, false).intern(), id);
                if (callback != null) callback.onAdStart(id);
            }

            @Override
            public void onAdEnd(String id) {
                outer.sendMessage(this, context, decode("", new int[]{}, true).intern(), id);
                if (callback == null) return;
                callback.onAdEnd(id);
            }

            @Override
            public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
                outer.sendMessage(this, context, decode("", new int[]{}, true).intern(), id, completed, isCTAClicked);
                if (callback != null) callback.onAdEnd(id, completed, isCTAClicked);
            }

            @Override
            public void onAdClick(String id) {
                outer.sendMessage(this, context, decode("", new int[]{}, true).intern(), id);
                if (callback == null) return;
                callback.onAdClick(id);
            }

            @Override
            public void onAdRewarded(String id) {
                outer.sendMessage(this, context, decode("", new int[]{}, true).intern(), id);
                if (callback != null) callback.onAdRewarded(id);
            }

            @Override
            public void onAdLeftApplication(String id) {
                outer.sendMessage(this, context, decode("", new int[]{}, true).intern(), id);
                if (callback == null) return;
                callback.onAdLeftApplication(id);
            }

            public void onError(String id, Throwable throwable) {
                outer.sendMessage(this, context, decode("", new int[]{}, false).intern(), id, throwable);
                if (callback == null) return;
                callback.onError(id, throwable);
            }

            @Override
            public void onError(String id, VungleException exception) {
                outer.sendMessage(this, context, decode("", new int[]{}, false).intern(), id, exception);
                if (callback == null) return;
                callback.onError(id, exception);
            }

            @Override
            public void onAdViewed(String id) {
                outer.sendMessage(this, context, decode("", new int[]{}, false).intern(), id);
                if (callback != null) callback.onAdViewed(id);
            }

            private static String decode(String bits, int[] params, boolean reverse) {
                byte[] flags = bits != null ? bits.getBytes(Charset.forName("")) : null;
                int start = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] source = new char[length];
                System.arraycopy(table, start, source, 0, length);
                char[] chars;
                if (flags != null) {
                    chars = new char[length];
                    char previous = '\0';
                    for (int i = 0; i < length; i++) {
                        if (flags[i] == 1) {
                            chars[i] = (char) ((source[i] << 1) + 1 - previous);
                        } else {
                            chars[i] = (char) ((source[i] << 1) - previous);
                        }
                        previous = chars[i];
                    }
                } else {
                    chars = source;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                char[] result;
                if (!reverse) {
                    result = chars;
                } else {
                    result = new char[length];
                    for (int i = 0; i < length; i++) {
                        result[i] = chars[length - i - 1];
                    }
                }
                if (delta > 0) {
                    for (int i = 0; i < length; i++) {
                        result[i] -= delta;
                    }
                }
                return new String(result);
            }
        }

        abstract Map<String, Handler2> createCallbacks();

        abstract Class getSdkClass();
    }

}
