package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

/**
 * Supplies the fields of an object.
 *
 * @see Field
 */
public interface FieldProvider
{
    /**
     * Returns an array of Fields for the given object.
     *
     * @param target The object to inspect.
     *
     * @return An array of Fields
     */
    public Field[] listFields( Object target );

}
