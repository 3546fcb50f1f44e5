/*
 * Asks the agent held by the given AdContext for a new field-definition builder and returns it
 * unchanged.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.ads.ClassSpec.ClassSpecBuilder;

// 에이전트에서 필드 정의 빌더를 생성한다
public final class FieldDefFactory extends FunctionBase {
    public static ClassSpecBuilder newFieldDefBuilder(AdContext adContext) {
        return adContext.getAgent().createFieldDefBuilder();
    }
}
