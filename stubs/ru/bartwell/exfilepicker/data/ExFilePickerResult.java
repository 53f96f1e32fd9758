// Stand-in for the file picker's result (ru.bartwell.exfilepicker ExFilePickerResult): the folder (b, ending in "/"), the picked names in it (c) and their count (d).
package ru.bartwell.exfilepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ExFilePickerResult implements Parcelable {

    public final String b;
    public final ArrayList<String> c;
    public final int d;

    public ExFilePickerResult(String folder, ArrayList<String> names) {
        this.b = folder;
        this.c = names;
        this.d = names.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(b);
        dest.writeStringList(c);
    }

    public static final Creator<ExFilePickerResult> CREATOR = new Creator<ExFilePickerResult>() {
        @Override
        public ExFilePickerResult createFromParcel(Parcel in) {
            String folder = in.readString();
            ArrayList<String> names = new ArrayList<>();
            in.readStringList(names);
            return new ExFilePickerResult(folder, names);
        }

        @Override
        public ExFilePickerResult[] newArray(int size) {
            return new ExFilePickerResult[size];
        }
    };
}
