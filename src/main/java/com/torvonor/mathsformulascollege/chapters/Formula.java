/*
 * Abstract formula record that can be written to an Android Parcel. builder() hands out
 * FormulaValue's builder, whose build() checks the required fields before creating the instance.
 */
package com.torvonor.mathsformulascollege.chapters;

import android.os.Parcelable;

public abstract class Formula implements Parcelable {
    public static FormulaBuilder builder() {
        return new FormulaValue.FormulaValueBuilder();
    }

    public abstract int getId();

    public abstract String getTitle();

    public abstract String getLink();

    public abstract int getSection();

    public abstract int getSectionPosition();

    public abstract String getSectionTitle();

    /**
     * Returns a new Formula equal to this one except for the section position, because the
     * receiver's fields are final and cannot change.
     */
    public abstract Formula withSectionPosition(int position);

    /**
     * Every setter returns the builder so calls can be chained. build() fails until each required
     * field has been set.
     */
    public abstract static class FormulaBuilder {
        public abstract FormulaBuilder setId(int id);

        public abstract FormulaBuilder setTitle(String title);

        public abstract FormulaBuilder setLink(String link);

        public abstract FormulaBuilder setSection(int section);

        public abstract FormulaBuilder setSectionTitle(String title);

        public abstract FormulaBuilder setSectionPosition(int position);

        public abstract Formula build();
    }
}
