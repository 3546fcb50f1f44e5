package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.BannerAdListener;

public final class AdEventBridge3 extends BridgeBase {

    class BannerHandler implements BannerAdListener, ValueProvider {

        private static int stateA = 1;
        private static int decodeOffset = 138;
        private static int stateB;
        private AdEventBridge3 owner = AdEventBridge3.this;
        private BannerAdListener listener;
        private AdContext adRequest;
        
        BannerHandler(BannerAdListener listener, AdContext ct1){
            super();
            this.listener = listener;
            this.adRequest = ct1;
        }
        
        @Override
    	public void onLoadFailed(String message){
        	owner.sendMessage(this, adRequest, decodeString(13,29,"",235,false).intern(), message);
            if(listener!=null)listener.onLoadFailed(message);
		}

		@Override
		public void onLoadSuccessed() {
			owner.sendMessage(this, adRequest ,decodeString(25,32,"",237,false).intern());
    		if(listener!=null)listener.onLoadSuccessed();
		}

		@Override
		public void onLogImpression() {
			owner.sendMessage(this, adRequest ,decodeString(27,32,"",238,true).intern());
			if(listener == null) return;
			listener.onLogImpression();
		}

		@Override
		public void onClick() {
			owner.sendMessage(this, adRequest ,decodeString(21,24,"",236,false).intern());
    		if(listener!=null)listener.onClick();
		}

		@Override
		public void onLeaveApp() {
			owner.sendMessage(this, adRequest ,decodeString(26,27,"",236,false).intern());
    		if(listener!=null)listener.onLeaveApp();
		}

		@Override
		public void showFullScreen() {
			owner.sendMessage(this, adRequest ,decodeString(26,31,"",238,true).intern());
    		if(listener!=null) listener.showFullScreen();
		}

		@Override
		public void closeFullScreen() {
			owner.sendMessage(this, adRequest ,decodeString(31,32,"",237,true).intern());
    		if(listener!=null) listener.closeFullScreen();
		}

		@Override
		public void onCloseBanner() {
			owner.sendMessage(this, adRequest ,decodeString(3,30,"",236,true).intern());
    		if(listener!=null) listener.onCloseBanner();
		}
		
        @Override
        public final Object getValue(){return listener;}

		// Shifts each char by the given amount, rotates the buffer and optionally reverses it.
		private static String decodeString(int blkI, int blkJ, String key, int odd,
				boolean even) {
			char[] keyChars = (char[]) (key == null ? key : key.toCharArray());

			char[] string = new char[blkJ];

			for (int i = 0; i < blkJ; ++i) {
				string[i] = (char) (keyChars[i] + odd);
				string[i] -= decodeOffset;
			}
			if (blkI > 0) {
				char[] blk1 = new char[blkJ];
				System.arraycopy(string, 0, blk1, 0, blkJ);
				System.arraycopy(blk1, 0, string, blkJ - blkI, blkI);
				System.arraycopy(blk1, blkI, string, 0, blkJ - blkI);
			}

			char[] tmp;
			if (even) {
				tmp = new char[blkJ];
				for (int i = 0; i < blkJ; ++i) {
					tmp[i] = string[(blkJ - i) - 1];
				}
			} else {
				tmp = string;
			}

			return new String(tmp);
		}

		private int superHashCode() {
			return super.hashCode();
		}
        
    }


	private static long decodeKey;
	static int instanceCount = 1;

}
