// Stand-in for the file picker's choice and sorting types (ru.bartwell.exfilepicker.ExFilePicker.ChoiceType and .SortingType): FILES lets the user pick files, while folders are opened; NAME_DESC lists by name, Z to A.
package ru.bartwell.exfilepicker;

public class ExFilePicker {

    public enum ChoiceType {
        FILES
    }

    public enum SortingType {
        NAME_DESC
    }
}
