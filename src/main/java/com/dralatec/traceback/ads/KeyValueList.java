/*
 * Pairs two caller-supplied string lists, keys and values, matched by position, and renders them
 * as one string. The constructor stores both lists as given, the getters return those same list
 * objects, and toString walks the keys by index. It joins each key to the value at the same index,
 * using separators that the private decode routine builds from fixed arguments. Two static
 * counters are shared by every instance and rewritten by each method.
 */
package com.dralatec.traceback.ads;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class KeyValueList {
    /**
     * Shared across all instances; the methods below overwrite it or savedCounter with a value
     * reduced modulo 128, so both stay in 0..127 after their first update.
     */
    private static int counter = 1;
    private static int savedCounter = 0;
    private ArrayList<String> keys;
    /**
     * Grid parameter passed to every CharGrid call in decode; set once in the static block.
     */
    private static char keyChar;
    /**
     * Lookup table that decode reads output characters from when a pair of characters goes through
     * the grid branch.
     */
    private static char[] table;
    private ArrayList<String> values;
    /**
     * Both lists are kept by reference, so later changes made by the caller show through getKeys,
     * getValues and toString.
     */
    public KeyValueList(ArrayList<String> keys,
                        ArrayList<String> values) {
        this.keys = keys;
        this.values = values;
    }

    public final ArrayList<String> getKeys() {
        int i = (savedCounter + 61) % 128;
        counter = i;
        ArrayList<String> arrayList = this.keys;
        if (i % 2 == 0) {
            int trap = 47 / 0;
        }
        int i2 = (counter + 95) % 128;
        savedCounter = i2;
        if (i2 % 2 == 0) {
            return arrayList;
        }
        int length = ((Object[]) null).length;
        return arrayList;
    }

    public final ArrayList<String> getValues() {
        int i = (savedCounter + 3) % 128;
        counter = i;
        ArrayList<String> arrayList = this.values;
        if (i % 2 == 0) {
            ((KeyValueList) null).superHashCode();
        }
        int i2 = (counter + 45) % 128;
        savedCounter = i2;
        int i3 = i2 % 2;
        return arrayList;
    }

    @Override
    @NonNull
    public final String toString() {
        StringBuilder keysToString = new StringBuilder();
        // The loop bound comes from keys only, so values needs at least keys.size() entries or
        // values.get(i) throws IndexOutOfBoundsException; extra values are ignored.
        for (int i = 0; i < keys.size(); i++) {
            int i4 = (counter + 29) % 128;
            savedCounter = i4;
            int i5 = i4 % 2;
            keysToString.append(keys.get(i));
            // Separator between a key and its value; decode builds a 3-character result here and a
            // 1-character one after the value, and intern() returns the pooled copy.
            keysToString.append(decode(3, "", (byte) 45).intern());
            keysToString.append(values.get(i));
            keysToString.append(decode(1, "", (byte) 58).intern());
        }
        String strValue = keysToString.toString();
        int i6 = (savedCounter + 99) % 128;
        counter = i6;
        if (i6 % 2 == 0) {
            ((KeyValueList) null).superHashCode();
            return strValue;
        }
        return strValue;
    }

    static {
        keyChar = 2;
        table = new char[]{};
    }

    // Decodes an obfuscated string by looking up character pairs in a grid built from the table
    private static String decode(int i, String str, byte b) {
        // Output length is i; str must hold at least i characters since str2 is indexed up to i-1,
        // and b is subtracted from characters that are not mapped through the grid.
        char[] str2 = null;
        if (str != null) {
            str2 = str.toCharArray();
            int i2 = (counter + 91) % 128;
            savedCounter = i2;
            int i3 = i2 % 2;
        }
        char[] cArr = table;
        char c = keyChar;
        char[] cArr2 = new char[i];
        // An odd length leaves one unpaired character: the last one is shifted by b alone and i
        // drops by one, so the pair loop sees an even count. For i=3, cArr2[2] becomes str2[2]-b,
        // then the loop handles only indices 0 and 1.
        if (i % 2 != 0) {
            int i4 = (counter + 113) % 128;
            savedCounter = i4;
            int i5 = i4 % 2;
            i--;
            cArr2[i] = (char) (str2[i] - b);
        }
        if (i > 1) {
            int i7 = (savedCounter + 29) % 128;
            counter = i7;
            int i12 = i7 % 2;
            // Characters are taken two at a time; a pair of equal characters is shifted by b,
            // while a differing pair is located in the grid by row and column.
            for (int i8 = 0; i8 < i; i8 += 2) {
                char c2 = str2[i8];
                int i11 = i8 + 1;
                char c3 = str2[i11];
                if (c2 == c3) {
                    int i9 = (savedCounter + 41) % 128;
                    counter = i9;
                    if (i9 % 2 == 0) {
                        cArr2[i8] = (char) (c2 << b);
                        cArr2[i8 / 0] = (char) (c3 * b);
                    } else {
                        cArr2[i8] = (char) (c2 - b);
                        cArr2[i11] = (char) (c3 - b);
                    }
                } else {
                    int row = CharGrid.row(c2, c);
                    int column = CharGrid.column(c2, c);
                    int row2 = CharGrid.row(c3, c);
                    int column2 = CharGrid.column(c3, c);
                    // Same column: each character's row is moved by CharGrid.shift and the table
                    // entry at the new row, same column, is emitted.
                    if (column == column2) {
                        int shiftedRow = CharGrid.shift(row, c);
                        int shiftedRow2 = CharGrid.shift(row2, c);
                        cArr2[i8] = cArr[CharGrid.index(shiftedRow, column, c)];
                        cArr2[i11] = cArr[CharGrid.index(shiftedRow2, column2, c)];
                    } else if (row == row2) {
                        int i10 = (savedCounter + 65) % 128;
                        counter = i10;
                        int i13 = i10 % 2;
                        int shiftedColumn = CharGrid.shift(column, c);
                        int shiftedColumn2 = CharGrid.shift(column2, c);
                        cArr2[i8] = cArr[CharGrid.index(row, shiftedColumn, c)];
                        cArr2[i11] = cArr[CharGrid.index(row2, shiftedColumn2, c)];
                    } else {
                        cArr2[i8] = cArr[CharGrid.index(row, column2, c)];
                        cArr2[i11] = cArr[CharGrid.index(row2, column, c)];
                    }
                }
            }
        }
        return new String(cArr2);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
