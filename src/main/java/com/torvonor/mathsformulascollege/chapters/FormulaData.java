/*
 * Carries a formula together with its section details in a Parcel, so it can travel in intent
 * extras and saved state. writeToParcel writes six fields, and CREATOR reads them back in the same
 * order into a new instance.
 */
package com.torvonor.mathsformulascollege.chapters;

import android.os.Parcel;
import android.os.Parcelable;

final class FormulaData extends FormulaWithPosition {
    FormulaData(int id, String title, String link, int section, String sectionTitle, int sectionPosition) {
        super(id, title, link, section, sectionTitle, sectionPosition);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match createFromParcel exactly.
        dest.writeInt(getId());
        dest.writeString(getTitle());
        dest.writeString(getLink());
        dest.writeInt(getSection());
        dest.writeString(getSectionTitle());
        dest.writeInt(getSectionPosition());
    }

    /**
     * The field must be named CREATOR, because Parcel finds it by that name when reading back an
     * object of this class.
     */
    public static final Parcelable.Creator<FormulaData> CREATOR
            = new Parcelable.Creator<FormulaData>() {
        @Override
        public FormulaData createFromParcel(Parcel in) {
            return new FormulaData(
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readString(),
                    in.readInt());
        }

        @Override
        public FormulaData[] newArray(int size) {
            return new FormulaData[size];
        }
    };

}
