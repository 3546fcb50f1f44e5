/*
 * Supplies fields for the reflective client searches. listFields first calls getSessionState on
 * the shared clientFinder, then asks ReflectiveListeners for the declared fields of the object's
 * class, passing the name list given at construction.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;
import java.util.List;

final class ListFieldProvider implements FieldProvider {
    private List names;

    @Override
    public final Field[] listFields(Object obj) {
        ComponentHolder holder = WebViewHelper.clientFinder;
        holder.getSessionState();
        List nameList = names;
        return ReflectiveListeners.getAllDeclaredFields(obj.getClass(), true, -1, nameList);
    }

    ListFieldProvider(List list) {
        names = list;
    }
}
