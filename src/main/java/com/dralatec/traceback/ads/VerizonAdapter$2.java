/*
 * Bridge handler that casts the first two arguments to a VASTController and its listener and
 * passes both to setVastControllerListener. It returns null and needs two list elements.
 */
package com.dralatec.traceback.ads;

import com.verizon.ads.vastcontroller.VASTController;

import java.util.List;

final class VerizonAdapter$2 implements BridgeBase.Handler2 {
    @Override // com.dralatec.traceback.ads.BridgeBase.Handler2
    public final Object call(List<Object> list, AdContext scriptContext) {
        VerizonAdapter.setVastControllerListener((VASTController) list.get(0), (VASTController.VASTControllerListener) list.get(1));
        return null;
    }
}
