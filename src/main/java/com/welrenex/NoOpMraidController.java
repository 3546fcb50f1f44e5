/*
 * Implements MraidViewListener with empty methods, so show and remove requests leave the owner's
 * views unchanged.
 */
package com.welrenex;

public class NoOpMraidController implements MraidViewListener {
		public final WebViewOwner owner;
		public NoOpMraidController(WebViewOwner owner) {
			this.owner = owner;
		}
		
		@Override
		public void removeViews() {
		}
		
		@Override
		public void showViews() {
		}
	}
