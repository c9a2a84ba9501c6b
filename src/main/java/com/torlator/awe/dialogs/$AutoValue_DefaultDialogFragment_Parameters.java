/*
 * Immutable holder for a dialog's five optional texts and its cancel flag, implementing the
 * abstract Parameters accessors with value semantics. Two instances are equal, and hash alike,
 * when every string matches (nulls included) and the cancel flags match.
 */
package com.torlator.awe.dialogs;

import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_DefaultDialogFragment_Parameters extends DefaultDialogFragment.Parameters {

    private final String title;
    private final String message;
    private final String positiveText;
    private final String negativeText;
    private final String neutralText;
    private final boolean isCancellable;

    /**
     * Stores each argument as given; any of the five strings may be null, meaning that text is
     * absent.
     */
    $AutoValue_DefaultDialogFragment_Parameters(@Nullable String title, @Nullable String message, @Nullable String positiveText, @Nullable String negativeText, @Nullable String neutralText, boolean isCancellable) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.neutralText = neutralText;
        this.isCancellable = isCancellable;
    }

    @Nullable
    @Override
    public String title() {
        return title;
    }

    @Nullable
    @Override
    public String message() {
        return message;
    }

    @Nullable
    @Override
    public String positiveText() {
        return positiveText;
    }

    @Nullable
    @Override
    public String negativeText() {
        return negativeText;
    }

    @Nullable
    @Override
    public String neutralText() {
        return neutralText;
    }

    @Override
    public boolean isCancellable() {
        return isCancellable;
    }

    @Override
    public String toString() {
        // Null fields print as the word null.
        return "Parameters{"
                + "title=" + title + ", "
                + "message=" + message + ", "
                + "positiveText=" + positiveText + ", "
                + "negativeText=" + negativeText + ", "
                + "neutralText=" + neutralText + ", "
                + "isCancellable=" + isCancellable
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Parameters implementation, not only this class, and compares through the
        // other object's accessors rather than its fields.
        if (o instanceof DefaultDialogFragment.Parameters) {
            DefaultDialogFragment.Parameters that = (DefaultDialogFragment.Parameters) o;
            // Each string uses a null-safe check: two nulls match, while a null and a non-null
            // never do.
            return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                    && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
                    && ((this.positiveText == null) ? (that.positiveText() == null) : this.positiveText.equals(that.positiveText()))
                    && ((this.negativeText == null) ? (that.negativeText() == null) : this.negativeText.equals(that.negativeText()))
                    && ((this.neutralText == null) ? (that.neutralText() == null) : this.neutralText.equals(that.neutralText()))
                    && (this.isCancellable == that.isCancellable());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in a fixed order by multiplying by 1000003 and XOR-ing in each field's
        // hash; a null string contributes 0, matching the null handling in equals so equal
        // instances hash alike.
        int h = 1;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (positiveText == null) ? 0 : positiveText.hashCode();
        h *= 1000003;
        h ^= (negativeText == null) ? 0 : negativeText.hashCode();
        h *= 1000003;
        h ^= (neutralText == null) ? 0 : neutralText.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        h ^= isCancellable ? 1231 : 1237;
        return h;
    }

}
