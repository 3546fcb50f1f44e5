/*
 * The same text checks as StringChecks under the name some callers use.
 */
package com.welrenex;

public final class TextChecks extends StringChecks {
}
