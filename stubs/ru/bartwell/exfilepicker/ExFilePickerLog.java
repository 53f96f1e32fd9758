// Stand-in for a file-picker class (the class can't be told, so it has a descriptive name) whose string constant TAG the app uses as a log tag.
package ru.bartwell.exfilepicker;

public class ExFilePickerLog {

    public static final String TAG = "TAG";
}
