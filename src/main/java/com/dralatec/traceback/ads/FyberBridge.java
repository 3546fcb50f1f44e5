/*
 * Exposes selected ad SDK classes, enum constants and accessors to a BridgeBase host by string
 * name, and wraps SDK callback objects so that their events are reported before they reach the
 * original callback. loadClassByName, getHandlers and the four string-to-enum converters compare
 * incoming names against strings decoded from one shared static table, using hashCode first and
 * then equals. Each handler takes its typed argument from position 0 of the argument list. The
 * four inner wrappers each hold an original callback and an AdContext. On every event they call
 * sendMessage, then forward to the original when there is one, and they return the original from
 * getValue.
 */
package com.dralatec.traceback.ads;

import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.interstitials.InterstitialActivity;
import com.fyber.ads.interstitials.InterstitialAd;
import com.fyber.ads.ofw.OfferWallActivity;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.ads.videos.mediation.TPNVideoEvent;
import com.fyber.ads.videos.mediation.TPNVideoValidationResult;
import com.fyber.cache.OnVideoCachedListener;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.mediation.MediationUserActivityListener;
import com.fyber.reporters.AdvertiserReporter;
import com.fyber.reporters.InstallReporter;
import com.fyber.reporters.Reporter;
import com.fyber.reporters.RewardedActionReporter;
import com.fyber.requesters.AdRequestCallback;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor only forwards to BridgeBase and the class has only static fields of its own, so
 * all behaviour comes from the overrides, the static helpers and the inner wrappers below.
 */
public final class FyberBridge extends BridgeBase {

    // Shared character table for the encoded strings of this bridge.
    private static char[] table;
    /**
     * Mask that the outer decodeString multiplies by each character's position before XOR-ing it
     * in; the static initializer sets it once.
     */
    private static long key;

    static {
        try {
            // The table is split into contiguous slices: class names use 0 to 548, handler keys
            // 549 to 825, AdFormat names 826 to 924, video events 925 to 1073, validation results
            // 1074 to 1313 and request errors 1314 to 1615. The last slice (offset 1581, length
            // 35) ends exactly at 1616.
            char[] chars = new char[1616];
            // The bytes are read through a CharBuffer view in ByteBuffer's default big-endian
            // order, so every two bytes form one table char. Fewer than 3232 bytes would make get
            // throw BufferUnderflowException.
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1616);
            table = chars;
            key = 3826688967874838448L;
        } catch (Throwable t) {
            // Any failure, including an unsupported charset name, leaves the initializer unchecked
            // through rethrow, so class initialization fails instead of leaving table null.
            throw rethrow(t);
        }
    }

    @Override
    public final String getDefaultSessionId() 
	{
    	// Returns the SDK's release version constant, so the value is fixed for a given SDK build
    	// and does not change between calls.
    	return  

				 Fyber.RELEASE_VERSION_STRING
		
				;
    }

	public FyberBridge(String className, IAgent agent) {
		super(className, agent);
	}

    @Override
    final Class loadClassByName(String name) {
        // A null name throws NullPointerException here. After hashCode narrows the choice to one
        // candidate, equals rejects any other name that happens to share that hash. Unknown names
        // fall through to null.
        switch (name.hashCode()) {
            case -2030618966:
                // intern returns the pooled copy of the decoded string, but equals compares
                // content, so the match does not depend on it.
                if (name.equals(decodeString('\u66fe', 182, 35).intern())) {
                    return OfferWallActivity.class;
                }
                break;
            case -2015334886:
                if (name.equals(decodeString('\0', 296, 8).intern())) {
                    return AdFormat.class;
                }
                break;
            case -1845392259:
                if (name.equals(decodeString('\0', 408, 23).intern())) {
                    return VirtualCurrencyResponse.class;
                }
                break;
            case -1704786309:
                if (name.equals(decodeString('\u1896', 34, 20).intern())) {
                    return InterstitialActivity.class;
                }
                break;
            case -1677289343:
                if (name.equals(decodeString('\0', 249, 23).intern())) {
                    return VirtualCurrencyCallback.class;
                }
                break;
            case -1590466717:
                // Three classes are reachable under two different names each: OfferWallActivity,
                // RewardedVideoActivity and InterstitialActivity.
                if (name.equals(decodeString('\u0580', 123, 42).intern())) {
                    return RewardedVideoActivity.class;
                }
                break;
            case -1218674746:
                if (name.equals(decodeString('\u6be4', 5, 29).intern())) {
                    return MediationUserActivityListener.class;
                }
                break;
            case -1069386728:
                if (name.equals(decodeString('\ua196', 457, 31).intern())) {
                    // Besides SDK types, the lookup can return the inner wrapper classes, so the
                    // host can refer to them by name as well.
                    return UserActivityListenerWrapper.class;
                }
                break;
            case -590903476:
                if (name.equals(decodeString('\u3d55', 353, 18).intern())) {
                    return AdvertiserReporter.class;
                }
                break;
            case -362395391:
                if (name.equals(decodeString('\0', 272, 8).intern())) {
                    return Reporter.class;
                }
                break;
            case -323208911:
                if (name.equals(decodeString('\0', 232, 17).intern())) {
                    return AdRequestCallback.class;
                }
                break;
            case -201835610:
                if (name.equals(decodeString('\0', 488, 17).intern())) {
                    return RequestCallbackWrapper.class;
                }
                break;
            case -196693421:
                if (name.equals(decodeString('\0', 524, 25).intern())) {
                    return VirtualCurrencyCallbackWrapper.class;
                }
                break;
            case -181896420:
                if (name.equals(decodeString('\ue50e', 102, 21).intern())) {
                    return RewardedVideoActivity.class;
                }
                break;
            case 2115:
                if (name.equals(decodeString('\0', 280, 2).intern())) {
                    return Ad.class;
                }
                break;
            case 68348604:
                if (name.equals(decodeString('\u863c', 0, 5).intern())) {
                    return Fyber.class;
                }
                break;
            case 76098108:
                if (name.equals(decodeString('\u668d', 452, 5).intern())) {
                    return Offer.class;
                }
                break;
            case 320151695:
                if (name.equals(decodeString('\ubca7', 282, 14).intern())) {
                    return InterstitialAd.class;
                }
                break;
            case 373332099:
                if (name.equals(decodeString('\u89e9', 505, 19).intern())) {
                    return AdRequestCallbackWrapper.class;
                }
                break;
            case 489039313:
                if (name.equals(decodeString('\u116f', 304, 13).intern())) {
                    return TPNVideoEvent.class;
                }
                break;
            case 701989717:
                if (name.equals(decodeString('\u8853', 165, 17).intern())) {
                    return OfferWallActivity.class;
                }
                break;
            case 737393874:
                if (name.equals(decodeString('\0', 431, 21).intern())) {
                    return OnVideoCachedListener.class;
                }
                break;
            case 744682079:
                if (name.equals(decodeString('\u15fc', 317, 24).intern())) {
                    return TPNVideoValidationResult.class;
                }
                break;
            case 1059150716:
                if (name.equals(decodeString('\u4549', 371, 15).intern())) {
                    return InstallReporter.class;
                }
                break;
            case 1171191775:
                if (name.equals(decodeString('\0', 54, 48).intern())) {
                    return InterstitialActivity.class;
                }
                break;
            case 1419784148:
                if (name.equals(decodeString('\u80a0', 217, 15).intern())) {
                    return RequestCallback.class;
                }
                break;
            case 1443529945:
                if (name.equals(decodeString('\ua221', 341, 12).intern())) {
                    return RequestError.class;
                }
                break;
            case 2088355077:
                if (name.equals(decodeString('\0', 386, 22).intern())) {
                    return RewardedActionReporter.class;
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    final Map<String, Handler2> getHandlers() 
	{
        // A new map is built on every call. The first ten handlers ignore the context; the last
        // four pass it into the wrapper they create.
        Map<String, Handler2> handlers = new HashMap<String, Handler2>();
        
        handlers.put(decodeString('\0', 549, 11).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) 
			{		
				// Each handler reads only args.get(0) and casts it. An empty list throws
				// IndexOutOfBoundsException and a wrongly typed argument throws
				// ClassCastException, and both reach the caller.
				return canStart((Ad) args.get(0));
            }
        });
        
        handlers.put(decodeString('\u242c', 560, 14).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) 
			{		
				return getPlacementId((Ad) args.get(0));
            }
        });
        
        handlers.put(decodeString('\0', 574, 8).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) 
			{		
				// Converter handlers return null for a name that matches no constant, so the
				// caller gets null rather than an exception.
				return toValidationResult((String) args.get(0));
            }
        });
        
        handlers.put(decodeString('\0', 582, 15).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) 
			{		
				return toVideoEvent((String) args.get(0));
            }
        });
        
        handlers.put(decodeString('\u5541', 597, 20).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) 
			{		
				return toAdFormat((String) args.get(0));
            }
        });
        
        handlers.put(decodeString('\uf727', 617, 31).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) 
			{		
				// The primitive double is autoboxed to Double because call returns Object;
				// canStart's boolean is boxed the same way.
				return getDeltaOfCoins((VirtualCurrencyResponse) args.get(0));
            }
        });
        
        handlers.put(decodeString('\u9558', 648, 19).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) 
			{		
				return getCurrencyId((VirtualCurrencyResponse) args.get(0));
            }
        });
        
        handlers.put(decodeString('\u8337', 667, 15).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) 
			{		
				return getCurrencyName((VirtualCurrencyResponse) args.get(0));
            }
        });
        
        handlers.put(decodeString('\0', 682, 13).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) 
			{		
				return toRequestError((String) args.get(0));
            }
        });
        
        handlers.put(decodeString('\0', 695, 15).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) 
			{		
				return getAdFormat((Ad) args.get(0));
            }
        });
    		        										    							                
        handlers.put(decodeString('\0', 710, 23).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) 
			{		
				// The wrapper captures the context so that later callbacks report against the same
				// AdContext. It is returned in place of the original callback, which stays
				// reachable through getValue.
				return new RequestCallbackWrapper(
							(
							/* callback */ (com.fyber.requesters.RequestCallback) args.get(0)), context);
            }
        });
    		        		        										    							                
        handlers.put(decodeString('\ua22a', 733, 25).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) 
			{		
				return new AdRequestCallbackWrapper(
							(
							/* callback */ (com.fyber.requesters.AdRequestCallback) args.get(0)), context);
            }
        });
    		        		        										    							                
        handlers.put(decodeString('\u5248', 758, 31).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) 
			{		
				return new VirtualCurrencyCallbackWrapper(
							(
							/* callback */ (com.fyber.requesters.VirtualCurrencyCallback) args.get(0)), context);
            }
        });
    		        		        										    							                
        handlers.put(decodeString('\0', 789, 37).intern(), new Handler2() {
            @Override
            public final Object call(List<Object> args, AdContext context) 
			{		
				return new UserActivityListenerWrapper(
							(
							/* listener */ (com.fyber.mediation.MediationUserActivityListener) args.get(0)), context);
            }
        });
    		        		        										    		        
        return handlers;
    }

    /**
     * These thin delegations are static so the handlers can call them without an instance; a null
     * Ad throws NullPointerException.
     */
    static boolean canStart(Ad ad) {
        return ad.canStart();
    }

    static AdFormat getAdFormat(Ad ad) {
        return ad.getAdFormat();
    }

    static String getPlacementId(Ad ad) {
        return ad.getPlacementId();
    }

    /**
     * The four converters share the raw Enum return type. Each gives null when nothing matches and
     * NullPointerException when name is null.
     */
    static Enum toAdFormat(String name) {
        // Only the five AdFormat constants matched below can be returned.
        switch (name.hashCode()) {
            case -1985425064:
                if (name.equals(decodeString('\0', 892, 16).intern())) {
                    return AdFormat.BANNER;
                }
                break;
            case -1366515842:
                if (name.equals(decodeString('\0', 908, 17).intern())) {
                    return AdFormat.UNKNOWN;
                }
                break;
            case -987206890:
                if (name.equals(decodeString('\0', 846, 24).intern())) {
                    return AdFormat.REWARDED_VIDEO;
                }
                break;
            case 684612696:
                if (name.equals(decodeString('\0', 870, 22).intern())) {
                    return AdFormat.INTERSTITIAL;
                }
                break;
            case 1152290329:
                if (name.equals(decodeString('\u54aa', 826, 20).intern())) {
                    return AdFormat.OFFER_WALL;
                }
                break;
            default:
                break;
        }
        return null;
    }

    static Enum toVideoEvent(String name) {
        // Seven names map to TPNVideoEvent constants, all decoded from the table block 925 to
        // 1073.
        switch (name.hashCode()) {
            case -1637284634:
                if (name.equals(decodeString('\0', 1001, 20).intern())) {
                    return TPNVideoEvent.NoVideo;
                }
                break;
            case -1396968395:
                if (name.equals(decodeString('\ub78f', 983, 18).intern())) {
                    return TPNVideoEvent.Closed;
                }
                break;
            case 71647483:
                if (name.equals(decodeString('\uec6b', 963, 20).intern())) {
                    return TPNVideoEvent.Finished;
                }
                break;
            case 954188344:
                if (name.equals(decodeString('\u7c4e', 1040, 34).intern())) {
                    return TPNVideoEvent.AdapterNotIntegrated;
                }
                break;
            case 1174898360:
                if (name.equals(decodeString('\u6346', 925, 19).intern())) {
                    return TPNVideoEvent.Started;
                }
                break;
            case 1758172056:
                if (name.equals(decodeString('\0', 1021, 19).intern())) {
                    return TPNVideoEvent.Timeout;
                }
                break;
            case 1877305862:
                if (name.equals(decodeString('\0', 944, 19).intern())) {
                    return TPNVideoEvent.Aborted;
                }
                break;
            default:
                break;
        }
        return null;
    }

    static Enum toValidationResult(String name) {
        // Seven names map to TPNVideoValidationResult constants, decoded from the block 1074 to
        // 1313.
        switch (name.hashCode()) {
            case -1220005528:
                if (name.equals(decodeString('\0', 1254, 29).intern())) {
                    return TPNVideoValidationResult.Error;
                }
                break;
            case -1110132745:
                if (name.equals(decodeString('\0', 1183, 37).intern())) {
                    return TPNVideoValidationResult.NetworkError;
                }
                break;
            case -655102755:
                if (name.equals(decodeString('\u35bf', 1120, 32).intern())) {
                    return TPNVideoValidationResult.NoVideoAvailable;
                }
                break;
            case -377623057:
                if (name.equals(decodeString('\0', 1074, 46).intern())) {
                    return TPNVideoValidationResult.AdapterNotIntegrated;
                }
                break;
            case -287423645:
                if (name.equals(decodeString('\0', 1283, 31).intern())) {
                    return TPNVideoValidationResult.Success;
                }
                break;
            case 265834689:
                if (name.equals(decodeString('\u6d8d', 1152, 31).intern())) {
                    return TPNVideoValidationResult.Timeout;
                }
                break;
            case 1751068998:
                if (name.equals(decodeString('\0', 1220, 34).intern())) {
                    return TPNVideoValidationResult.DiskError;
                }
                break;
            default:
                break;
        }
        return null;
    }

    static Enum toRequestError(String name) {
        // Nine names map to RequestError constants, decoded from the block 1314 to 1615.
        switch (name.hashCode()) {
            case -2128444862:
                if (name.equals(decodeString('\u0ec8', 1547, 34).intern())) {
                    return RequestError.ERROR_REQUESTING_ADS;
                }
                break;
            case -1867337074:
                if (name.equals(decodeString('\0', 1348, 30).intern())) {
                    return RequestError.CONNECTION_ERROR;
                }
                break;
            case -1678999990:
                if (name.equals(decodeString('\u17d2', 1434, 36).intern())) {
                    return RequestError.MISMATCH_CALLBACK_TYPE;
                }
                break;
            case -1295214583:
                if (name.equals(decodeString('\u9b23', 1405, 29).intern())) {
                    return RequestError.SDK_NOT_STARTED;
                }
                break;
            case -831771059:
                if (name.equals(decodeString('\u3e0b', 1506, 41).intern())) {
                    return RequestError.SECURITY_TOKEN_NOT_PROVIDED;
                }
                break;
            case -497103456:
                if (name.equals(decodeString('\0', 1314, 34).intern())) {
                    return RequestError.DEVICE_NOT_SUPPORTED;
                }
                break;
            case -355081812:
                if (name.equals(decodeString('\0', 1378, 27).intern())) {
                    return RequestError.UNKNOWN_ERROR;
                }
                break;
            case 199389130:
                if (name.equals(decodeString('\ufa39', 1470, 36).intern())) {
                    return RequestError.NULL_CONTEXT_REFERENCE;
                }
                break;
            case 653067361:
                if (name.equals(decodeString('\ua82a', 1581, 35).intern())) {
                    return RequestError.UNABLE_TO_REQUEST_ADS;
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * These accessors do no checking, so a null response throws NullPointerException inside the
     * handler that calls them.
     */
    static double getDeltaOfCoins(VirtualCurrencyResponse response) {
        return response.getDeltaOfCoins();
    }

    static String getCurrencyId(VirtualCurrencyResponse response) {
        return response.getCurrencyId();
    }

    static String getCurrencyName(VirtualCurrencyResponse response) {
        return response.getCurrencyName();
    }

    // Decodes a string of the given length from the shared table, starting at offset.
    private static String decodeString(char seed, int offset, int length) {
        // offset + length must stay within the table's 1616 chars, or
        // ArrayIndexOutOfBoundsException is thrown.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // By operator precedence this is table[offset+i] ^ (i*key) ^ seed, worked out in long
            // arithmetic; the casts keep only the low 16 bits. At i = 0 the product is zero, so
            // the first char is table[offset] ^ seed.
            chars[i] = (char) (int) (table[offset + i] ^ i * key ^ seed);
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable propagates, checked
        // or not. The declared RuntimeException return lets callers write throw rethrow(t), so the
        // compiler sees that path end; the method never returns normally.
        throw (T) thrown;
    }
	    
        /**
         * Stands in for a mediation user-activity listener. Each notification is reported through
         * sendMessage with this wrapper and its context, then passed to the wrapped listener if
         * one was given.
         */
        class UserActivityListenerWrapper 
    						
				implements 
								com.fyber.mediation.MediationUserActivityListener		
					 	 	
				 , ValueProvider {
    
        /**
         * May be null; both notification methods check it before forwarding.
         */
        private MediationUserActivityListener listener; 
		private AdContext context; 
        public UserActivityListenerWrapper(MediationUserActivityListener listener, AdContext context) {
			this.listener = listener;
            this.context = context;			
        } 
			
			@Override
			public boolean notifyOnBackPressed()
			{
				// The report comes before forwarding, so it is sent even when no listener is
				// wrapped.
				sendMessage(UserActivityListenerWrapper.this, context, decodeString("").intern());
								 
				// With no wrapped listener, the back press is answered with false.
				return (listener != null) ?				  
					listener.notifyOnBackPressed() : false;
			}
		
		@Override
		public void notifyOnUserLeft()
			{
				sendMessage(UserActivityListenerWrapper.this, context, decodeString("").intern());
				
				if (listener != null) 			
								listener.notifyOnUserLeft();
								
			}
	
		@Override
		public final Object getValue()
		{
			// Unwraps to the original listener, which may be null.
			return listener;
		}
		    
            /**
             * All four keys go to PairCipher.decodePair in the order C, D, B, A for every pair.
             */
            private static char keyC = (char) 0x82d2;
		    private static char keyD = (char) 0x5c0b;
		    private static char keyB = (char) 0x525f;
		    private static char keyA = (char) 0x5346;
		    
		    private static String decodeString(String s) 
		    {
				// A null string leaves ca null, and reading its length throws
				// NullPointerException.
				char[] ca = (s != null) ? s.toCharArray() : null;
				
					char[] ret = new char[ca.length];   
        			// One two-char scratch array is reused for every pair. The code reads the pair
        			// back from this same array after decodePair returns.
        			char[] chars = new char[2];				
					
    				// The input needs an even number of chars, because each step reads both ca[i]
    				// and ca[i + 1].
    				for (int i = 0; i < ca.length; i += 2) 
					{
						chars[0] = ca[i];
            			chars[1] = ca[i + 1];
						
						PairCipher.decodePair(
									chars, keyC, keyD, 
										keyB, keyA);
					
            			// After the loop ret[0] gives the output length. For example, with an
            			// eight-char input whose first decoded char is 5, the string is ret[1]
            			// through ret[5] and the last two chars are dropped.
            			ret[i] = chars[0];
            			ret[i + 1] = chars[1];    					
					} 
					
				// ret[0] holds the length of the decoded string.
				return new String(ret, 1, ret[0]);							
					
		    }
	}
	
	/**
	 * Uses the same report-then-forward pattern for the intent-based request callback:
	 * availability intents, unavailable formats and request errors each go to sendMessage with the
	 * wrapper and context before the optional original callback.
	 */
	class RequestCallbackWrapper 
    						
				implements 
								com.fyber.requesters.RequestCallback		
					 	 	
				 , ValueProvider {
    
        private RequestCallback callback; 
		private AdContext context; 
        public RequestCallbackWrapper(RequestCallback callback, AdContext context) {
			this.callback = callback;
            this.context = context;			
        } 
			
		@Override
		public void onAdAvailable(Intent intent)
			{
				
				// Every event name here is decoded with offset 127 and with null calleeType and
				// indexes, which only the byte branch of decodeString accepts.
				sendMessage(RequestCallbackWrapper.this, context, decodeString(127, null, null, "").intern(), intent);
				
				// Forwarding is skipped for a wrapper built around a null callback, but by then
				// the event has already been reported.
				if (callback != null) 			
								callback.onAdAvailable(intent);
								
			}
		
		@Override
		public void onAdNotAvailable(AdFormat adFormat)
			{
				
				sendMessage(RequestCallbackWrapper.this, context, decodeString(127, null, null, "").intern(), adFormat);
				
				if (callback != null) 			
								callback.onAdNotAvailable(adFormat);
								
			}
		
		@Override
		public void onRequestError(RequestError e1)
			{
				
				sendMessage(RequestCallbackWrapper.this, context, decodeString(127, null, null, "").intern(), e1);
				
				if (callback != null) 			
								callback.onRequestError(e1);
								
			}
	
	@Override
	public final Object getValue()
	{
		// Unwraps to the original callback, which may be null.
		return callback;
	}
			    
            /**
             * Indexed by a source value combined with offset; each decoded char is an entry minus
             * rounds.
             */
            private static char[] table = new char[]
							{ 
							}
								;	
		    
		    /**
		     * 0x5a is 90 and 0x40 is 64, so flagA is true and decodeString takes its byte branch.
		     */
		    private static boolean flagA = 
		 (char) 
			0x005a 
							> 
						0x0040;
		    
		    private static boolean flagB = true;
		    
		    /**
		     * Subtracted from every table entry; with 3, an entry of 'D' gives 'A'.
		     */
		    private static int rounds =
				3
			;
		    
		    /**
		     * Every branch walks its source backwards: ret[n] comes from element length-1-n. For
		     * example, in the byte branch with offset 127 and rounds 3, a last byte of 10 becomes
		     * ret[0] = table[137] - 3.
		     */
		    private static String decodeString(int offset, String calleeType, int[] indexes, String string) {
				
				byte[] bytes;
				try {
					// The string is encoded with the charset named by the literal;
					// UnsupportedEncodingException leaves unchecked through rethrow.
					bytes = (string != null) ? string.getBytes("") : null;
				} catch (UnsupportedEncodingException e) {
					throw rethrow(e);
				}
				
				char[] chars = (calleeType != null) ? calleeType.toCharArray() : null;
				
				char[] table = RequestCallbackWrapper.table;
				int rounds = RequestCallbackWrapper.rounds;
				char[] ret;
				int length;
				
				if (flagA) {
					// Java bytes are signed, so offset 127 maps byte values -127 to 127 onto table
					// indexes 0 to 254.
					length = bytes.length;
					ret = new char[length];
				
					for (int n = 0; n < length; ++n) {
						
						ret[n] = (char) (table[bytes[length - 1 - n] + offset] - rounds);
						
					}	
					
				} else if (flagB) {
					// Reached only when flagA is false. It reads calleeType's chars and subtracts
					// offset instead of adding it.
					length = chars.length;
					ret = new char[length];
					
					for (int n = 0; n < length; ++n) {
						
						ret[n] = (char) (table[chars[length - 1 - n] - offset] - rounds);
						
					}
									
				} else {
					 
					// The last fallback reads the int index array and also subtracts offset.
					length = indexes.length;
					ret = new char[length];
					
					for (int n = 0; n < length; ++n) {
						
						ret[n] = (char) (table[indexes[length - 1 - n] - offset] - rounds);
						
					}					
					
				} 
				    
				return new String(ret);
				  
			}
	}
	
	/**
	 * Reports and forwards Ad-based request results: an available Ad, an unavailable AdFormat or a
	 * RequestError.
	 */
	class AdRequestCallbackWrapper 
    						
				implements 
								com.fyber.requesters.AdRequestCallback		
					 	 	
				 , ValueProvider {
    
        private AdRequestCallback callback; 
		private AdContext context; 
        public AdRequestCallbackWrapper(AdRequestCallback callback, AdContext context) {
			this.callback = callback;
            this.context = context;			
        } 
			
		@Override
		public void onAdAvailable(Ad ad)
			{
				
				// sendMessage gets the Ad itself, so the report carries the same object that the
				// original callback receives next.
				sendMessage(AdRequestCallbackWrapper.this, context, decodeString("").intern(), ad);
				
				if (callback != null) 			
								callback.onAdAvailable(ad);
								
			}
		
		@Override
		public void onAdNotAvailable(AdFormat adFormat)
			{
				
				sendMessage(AdRequestCallbackWrapper.this, context, decodeString("").intern(), adFormat);
				
				if (callback != null) 			
								callback.onAdNotAvailable(adFormat);
								
			}
		
		@Override
		public void onRequestError(RequestError e1)
			{
				
				sendMessage(AdRequestCallbackWrapper.this, context, decodeString("").intern(), e1);
				
				if (callback != null) 			
								callback.onRequestError(e1);
								
			}
	
	@Override
	public final Object getValue()
	{
		return callback;
	}
		    
		    /**
		     * Class-wide mask mixed into every decoded char alongside the per-string key.
		     */
		    private static long key = -802871786628296487L;
		    
		    /**
		     * The first char of s is a per-string key and is not part of the output, so an n-char
		     * input gives n-1 chars. Since i starts at 1, ret[0] = chars[1] ^ chars[0] ^ key,
		     * truncated to 16 bits.
		     */
		    private static String decodeString(String s) {
				
				char[] chars = (s != null) ? s.toCharArray() : null;
				
				// The local char key hides the static long key, which is why the loop reaches the
				// field through the class name. s needs at least one char or this read throws.
				char key = chars[0];
				char[] ret = new char[chars.length - 0x0001];
				
        		for (int i = 0x0001; i < chars.length; ++i) {
					
				ret[i - 0x0001] = (char) (chars[i] ^ i * key ^ AdRequestCallbackWrapper.key);	
					
            	}
        				
				return new String(ret);				
				    
		    }
	}
	
	/**
	 * Reports and forwards virtual currency outcomes. Unlike the other wrappers, each event
	 * decodes its name with its own length and seed.
	 */
	class VirtualCurrencyCallbackWrapper 
    						
				implements 
								com.fyber.requesters.VirtualCurrencyCallback		
					 	 	
				 , ValueProvider {
    
        private VirtualCurrencyCallback callback; 
		private AdContext context; 
        public VirtualCurrencyCallbackWrapper(VirtualCurrencyCallback callback, AdContext context) {
			this.callback = callback;
            this.context = context;			
        } 
			
		@Override
		public void onRequestError(RequestError e1)
			{
				
				// The length argument sets the output size. 38 is even, so its 19 pairs all go
				// through the pair step; 31 and 33 are odd and take the single-char path first.
				sendMessage(VirtualCurrencyCallbackWrapper.this, context, decodeString(38, "", (byte) 51).intern(), e1);
				
				if (callback != null) 			
								callback.onRequestError(e1);
								
			}
		
		@Override
		public void onError(VirtualCurrencyErrorResponse errorResponse)
			{
				
				// The VirtualCurrencyErrorResponse is reported unchanged and then forwarded.
				sendMessage(VirtualCurrencyCallbackWrapper.this, context, decodeString(31, "", (byte) 115).intern(), errorResponse);
				
				if (callback != null) 			
								callback.onError(errorResponse);
								
			}
		
		@Override
		public void onSuccess(VirtualCurrencyResponse response)
			{
				
				sendMessage(VirtualCurrencyCallbackWrapper.this, context, decodeString(33, "", (byte) 0x71).intern(), response);
				
				if (callback != null) 			
								callback.onSuccess(response);
								
			}
	
	@Override
	public final Object getValue()
	{
		// Unwraps to the original callback, which may be null.
		return callback;
	}
			    
            private static char[] table = new char[]
							{ 
							}
								;	

            /**
             * Divisor passed to every IntMath call in decodeString.
             */
            private static char key = 
				0x0005
			;
		    
		    // Decodes pairs of characters through the table, which is laid out as a grid of width key.
		    private static String decodeString(int length, String calleeType, byte seed) {
				
				// calleeType must supply at least length chars, since every position below length
				// is read.
				char[] chars = (calleeType != null) ? calleeType.toCharArray() : null;
					
				char[] table = VirtualCurrencyCallbackWrapper.table;
				char key = VirtualCurrencyCallbackWrapper.key;
				
				char[] ret = new char[length];
				
				// An odd length decodes its final char alone by subtracting seed, then shrinks
				// length by one so pairing never runs past the end. For example, length 33 with
				// seed 0x71 sets ret[32] = chars[32] - 113 and leaves 32 chars for 16 pairs.
				if ((length & 0x0001) != 0) {
					length += -1;
					ret[length] = (char) (chars[length] - seed);
				} 
				
				if (length > 1)
        		for (int i = 0; i < length; i += 2) {
					
					char x = chars[i];
					char y = chars[i + 1];
					
					// Two equal chars in a pair skip the table; each is shifted down by seed, like
					// the odd tail.
					if (x != y) {
						
						// Each char is split into a quotient and a remainder by key, and the three
						// cases below choose how those parts are recombined into table indexes by
						// multiplyAdd.
						int xDiv = (int) IntMath.divide(x, key);	
						int xRem = (int) IntMath.remainder(x, key);	

						int yDiv = (int) IntMath.divide(y, key);
						int yRem = (int) IntMath.remainder(y, key);	
						
						// When the remainders match, both quotients pass through previousIndex and
						// each char keeps its own remainder.
						if (xRem == yRem) {
							
							int xDiv_ = (int) IntMath.previousIndex(xDiv, key);
							int yDiv_ = (int) IntMath.previousIndex(yDiv, key); 						
				ret[i] = table[IntMath.multiplyAdd(xDiv_, xRem, key)];
				ret[i + 0x0001] = table[IntMath.multiplyAdd(yDiv_, yRem, key)];						
						} else if (xDiv == yDiv) {
							
							// When the quotients match instead, the remainders pass through
							// previousIndex.
							int xRem_ = (int) IntMath.previousIndex(xRem, key);
							int yRem_ = (int) IntMath.previousIndex(yRem, key); 
				ret[i] = table[IntMath.multiplyAdd(xDiv, xRem_, key)];
				ret[i + 0x0001] = table[IntMath.multiplyAdd(yDiv, yRem_, key)];
						} else { 
				// Otherwise the pair swaps remainders: the first char uses its own quotient with
				// the second char's remainder, and the second does the reverse.
				ret[i] = table[IntMath.multiplyAdd(xDiv, yRem, key)];
				ret[i + 0x0001] = table[IntMath.multiplyAdd(yDiv, xRem, key)];
						}
						
					} else {
				ret[i] = (char) (x - seed);
				ret[i + 0x0001] = (char) (y - seed);
					}
					
				}
			
				// ret keeps the full requested length, including any odd tail written before the
				// loop.
				return new String(ret);							
				    
		    }
	}
	}
