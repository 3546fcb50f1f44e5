package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.OnMTGMediaViewListener;

import java.io.UnsupportedEncodingException;

public final class MintegralBridge extends BridgeBase {
    private static long seed;
    static int flowCounter = 1;

    // Forwards app wall callbacks to the wrapped listener after reporting them
    class AppWallListenerProxy implements AppWallTrackingListener, ValueProvider {
        private MintegralBridge owner = MintegralBridge.this;
        // Control-flow counters; the odd/even branches only add noise
        private static int stepCounter = 1;
        private static int auxCounter;
        private AppWallTrackingListener listener;
        private ScriptContext tracker;
        private static char key3 = '\uabb8';
        private static char key2 = '\u06db';
        private static char key1 = '\u3ac3';
        private static char key4 = '\u9ec1';

        AppWallListenerProxy(final AppWallTrackingListener listener, final ScriptContext ct1) {
            this.listener = listener;
            this.tracker = ct1;
        }

        @Override
        public void gotoGooglePlay() {
            int next = auxCounter + 17;
            stepCounter = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                owner.sendMessage(this, tracker, decodeChars("").intern(), new Object[1]);
                if ((listener != null ? 58 : 14) == 58) {
                    listener.gotoGooglePlay();
                }
            } else {
                owner.sendMessage(this, tracker, decodeChars("").intern());
                if ((listener != null ? 2 : 90) != 90) {
                    listener.gotoGooglePlay();
                }
            }
            next = auxCounter + 51;
            stepCounter = next % 128;
            if (next % 2 == 0) {
                int trap = 44 / 0;
            }
        }

        @Override
        public final Object getValue() {
            int next = auxCounter + 79;
            stepCounter = next % 128;
            AppWallTrackingListener current = listener;
            next = stepCounter + 85;
            auxCounter = next % 128;
            if ((next % 2 != 0 ? 86 : 54) != 86) return current;
            int trap = 90 / 0;
            return current;
        }

        // Decodes the string two chars at a time; the first decoded char holds the length
        private static String decodeChars(String parm) {
            Object value = parm;
            int next = stepCounter + 105;
            auxCounter = next % 128;
            if (next % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            if (parm != null) {
                next = auxCounter + 121;
                stepCounter = next % 128;
                value = parm.toCharArray();
            }
            char[] source = (char[]) value;
            char[] decoded = new char[source.length];
            final char[] pair = new char[2];
            for (int k = 0; k < source.length; k += 2) {
                next = stepCounter + 61;
                auxCounter = next % 128;
                pair[0] = source[k];
                int second = k + 1;
                pair[1] = source[second];
                PairCipher.transformPair(pair, key4, key3, key1, key2);
                decoded[k] = pair[0];
                decoded[second] = pair[1];
            }
            char length = decoded[0];
            return new String(decoded, 1, length);
        }
    }

    // Forwards media view callbacks to the wrapped listener after reporting them
    class MediaViewHandler implements OnMTGMediaViewListener, ValueProvider {
        private MintegralBridge owner = MintegralBridge.this;
        // Control-flow counters; the odd/even branches only add noise
        private static int stepCounter = 1;
        private static int auxCounter;
        private OnMTGMediaViewListener listener;
        private ScriptContext tracker;
        private static char[] encodedChars = {};

        MediaViewHandler(final OnMTGMediaViewListener listener, final ScriptContext ct1) {
            this.listener = listener;
            this.tracker = ct1;
        }

        @Override
        public void onEnterFullscreen() {
            owner.sendMessage(this, tracker, decodeString("", new int[]{}, true).intern());
            if ((listener != null ? 33 : 47) == 33) {
                int next = stepCounter + 73;
                auxCounter = next % 128;
                listener.onEnterFullscreen();
                next = auxCounter + 83;
                stepCounter = next % 128;
            }
            int next = stepCounter + 11;
            auxCounter = next % 128;
            if (next % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
        }

        @Override
        public void onExitFullscreen() {
            owner.sendMessage(this, tracker, decodeString("", new int[]{}, false).intern());
            if ((listener != null ? 92 : 52) == 92) {
                int next = stepCounter + 67;
                auxCounter = next % 128;
                listener.onExitFullscreen();
                next = auxCounter + 109;
                stepCounter = next % 128;
            }
        }

        @Override
        public void onStartRedirection(final Campaign cam, final String url) {
            owner.sendMessage(this, tracker, decodeString("", new int[]{}, true).intern(), new Object[]{cam, url});
            if ((listener != null ? 0 : 1) == 0) {
                int next = stepCounter + 121;
                auxCounter = next % 128;
                if (next % 2 == 0) {
                    listener.onStartRedirection(cam, url);
                } else {
                    listener.onStartRedirection(cam, url);
                    int trap = ((Object[]) null).length;
                }
            }
            int next = auxCounter + 89;
            stepCounter = next % 128;
        }

        @Override
        public void onFinishRedirection(Campaign cam, String s) {
            int next = stepCounter + 95;
            auxCounter = next % 128;
            if (next % 2 != 0) {
                owner.sendMessage(this, tracker, decodeString("", new int[]{}, true).intern(), s, cam);
                if (listener == null) {
                    next = auxCounter + 67;
                    stepCounter = next % 128;
                    return;
                }
            } else {
                owner.sendMessage(this, tracker, decodeString("", new int[]{}, true).intern(), cam, s);
                if ((listener != null ? 0 : 51) != 0) {
                    next = auxCounter + 67;
                    stepCounter = next % 128;
                    return;
                }
            }
            next = auxCounter + 75;
            stepCounter = next % 128;
            if ((next % 2 != 0)) {
                listener.onFinishRedirection(cam, s);
            } else {
                listener.onFinishRedirection(cam, s);
                ((MediaViewHandler) null).superHashCode();
            }
            next = auxCounter + 67;
            stepCounter = next % 128;
        }

        @Override
        public void onRedirectionFailed(final Campaign cam, final String url) {
            int next = auxCounter + 79;
            stepCounter = next % 128;
            owner.sendMessage(this, tracker, decodeString("", new int[]{}, false).intern(), cam, url);
            if ((listener == null ? 1 : 0) != 1) {
                next = auxCounter + 113;
                stepCounter = next % 128;
                listener.onRedirectionFailed(cam, url);
                next = stepCounter + 69;
                auxCounter = next % 128;
            }
            next = auxCounter + 111;
            stepCounter = next % 128;
        }

        @Override
        public void onVideoAdClicked(final Campaign cam) {
            int next = auxCounter + 5;
            stepCounter = next % 128;
            if ((next % 2 == 0 ? 79 : 19) != 19) {
                String event = decodeString("", new int[]{}, false).intern();
                Object[] args = new Object[0];
                args[0] = cam;
                owner.sendMessage(this, tracker, event, args);
                if (listener == null) {
                    return;
                }
            } else {
                owner.sendMessage(this, tracker, decodeString("", new int[]{}, true).intern(), cam);
                if ((listener != null ? 29 : 10) != 29) {
                    return;
                }
            }
            listener.onVideoAdClicked(cam);
            next = auxCounter + 89;
            stepCounter = next % 128;
        }

        @Override
        public void onVideoStart() {
            owner.sendMessage(this, tracker, decodeString("", new int[]{}, false).intern());
            if ((listener != null ? 93 : 14) != 14) {
                int next = stepCounter + 49;
                auxCounter = next % 128;
                listener.onVideoStart();
            }
            int next = stepCounter + 61;
            auxCounter = next % 128;
            if (next % 2 == 0) {
                return;
            }
            int trap = ((Object[]) null).length;
        }

        @Override
        public final Object getValue() {
            int next = stepCounter + 99;
            auxCounter = next % 128;
            OnMTGMediaViewListener current = listener;
            next = stepCounter + 63;
            auxCounter = next % 128;
            if (next % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
            return current;
        }

        // Decodes a slice of encodedChars: data holds offset, length, shift and rotation
        private static String decodeString(final String flagSource, final int[] data, final boolean flag) {
            final byte[] flags;
            try {
                flags = flagSource != null ? flagSource.getBytes("") : null;
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            int offset = data[0];
            int length = data[1];
            int shift = data[2];
            final int rotation = data[3];
            final char[] source = new char[length];
            System.arraycopy(encodedChars, offset, source, 0, length);
            char[] decoded;
            if (flags != null) {
                int next = stepCounter + 55;
                auxCounter = next % 128;
                decoded = new char[length];
                char previous = '\0';
                for (int k = 0; k < length; ++k) {
                    next = auxCounter + 13;
                    stepCounter = next % 128;
                    if (flags[k] == 1) {
                        next = auxCounter + 23;
                        stepCounter = next % 128;
                        if (next % 2 != 0) {
                            decoded[k] = (char) ((source[k] << 1) + 1 - previous);
                        } else {
                            decoded[k] = (char) (source[k] * 0 >>> 0 >> previous);
                        }
                    } else {
                        decoded[k] = (char) ((source[k] << 1) - previous);
                    }
                    previous = decoded[k];
                }
            } else {
                decoded = source;
            }

            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, decoded, split, rotation);
                System.arraycopy(copy, rotation, decoded, 0, split);
            }

            char[] result;
            if (flag) {
                result = new char[length];
                for (int k = 0; (k < length ? 17 : 73) == 17; ++k) {
                    result[k] = decoded[length - k - 1];
                }
            } else {
                result = decoded;
            }
            if (shift > 0) {
                for (int k = 0; k < length; ++k) {
                    result[k] -= data[2];
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
