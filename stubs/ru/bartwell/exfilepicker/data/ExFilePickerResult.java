// Stand-in for the file picker's result (ru.bartwell.exfilepicker ExFilePickerResult): the folder (getPath(), ending in "/"), the picked names in it (getNames()) and their count (getCount()).
package ru.bartwell.exfilepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub the count is taken from the names list when the result is built. The parcel carries
 * only the folder and the names, so the count is rebuilt from the names when it is read.
 */
public class ExFilePickerResult implements Parcelable {

    private final String path;
    private final ArrayList<String> names;
    private final int count;

    public ExFilePickerResult(String folder, ArrayList<String> names) {
        this.path = folder;
        this.names = names;
        this.count = names.size();
    }

    public String getPath() {
        return path;
    }

    public List<String> getNames() {
        return names;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeStringList(names);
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
