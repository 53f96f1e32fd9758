// Stand-in for the file picker's screen (ru.bartwell.exfilepicker ExFilePickerActivity): lists a folder (START_DIRECTORY), opens sub-folders, and returns the ticked files as an ExFilePickerResult under the extra "RESULT".
package ru.bartwell.exfilepicker.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import ru.bartwell.exfilepicker.ExFilePicker;
import ru.bartwell.exfilepicker.data.ExFilePickerResult;

/**
 * In this stub the screen reads only START_DIRECTORY, SORTING_TYPE and IS_QUIT_BUTTON_ENABLED from
 * its intent. It lists one folder at a time: sub-folders first, then files, each group by name
 * ignoring case and reversed for NAME_DESC. Tapping a folder opens it and clears the ticks. Done
 * returns only the ticked files, never folders, of the folder on screen, with that folder's path
 * plus a separator. Back goes up one folder at a time to the start folder, then cancels.
 */
public class ExFilePickerActivity extends Activity {

    /** Set by the caller before it starts this screen, which takes its start folder from START_DIRECTORY instead. */
    public static String startPath;

    private File startDir, currentDir;
    private boolean descending;
    private final ArrayList<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView list;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        startDir = new File(intent.getStringExtra("START_DIRECTORY"));
        descending = intent.getSerializableExtra("SORTING_TYPE") == ExFilePicker.SortingType.NAME_DESC;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        root.addView(title);
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A folder is opened instead of ticked.
                if (entries.get(position).isDirectory()) {
                    show(entries.get(position));
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout buttons = new LinearLayout(this);
        if (intent.getBooleanExtra("IS_QUIT_BUTTON_ENABLED", false)) {
            Button quit = new Button(this);
            quit.setText(android.R.string.cancel);
            quit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
            buttons.addView(quit);
        }
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        buttons.addView(done);
        root.addView(buttons);
        setContentView(root);
        show(startDir);
    }

    /** Lists a folder: sub-folders first, then files, each group by name. */
    private void show(File dir) {
        currentDir = dir;
        title.setText(dir.getPath());
        File[] files = dir.listFiles();
        ArrayList<File> folders = new ArrayList<>();
        ArrayList<File> plain = new ArrayList<>();
        for (File file : files != null ? files : new File[0]) {
            (file.isDirectory() ? folders : plain).add(file);
        }
        sort(folders);
        sort(plain);
        entries.clear();
        entries.addAll(folders);
        entries.addAll(plain);
        adapter.clear();
        for (File file : entries) {
            adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        list.clearChoices();
        adapter.notifyDataSetChanged();
    }

    private void sort(ArrayList<File> files) {
        Collections.sort(files, (x, y) -> x.getName().compareToIgnoreCase(y.getName()));
        if (descending) {
            Collections.reverse(files);
        }
    }

    /** Returns the ticked files of the folder shown. */
    private void done() {
        ArrayList<String> names = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < entries.size(); i++) {
            if (checked.get(i) && entries.get(i).isFile()) {
                names.add(entries.get(i).getName());
            }
        }
        Intent data = new Intent();
        data.putExtra("RESULT", new ExFilePickerResult(currentDir.getPath() + File.separator, names));
        setResult(RESULT_OK, data);
        finish();
    }

    /** Back goes up to the start folder, then leaves without a result. */
    @Override
    public void onBackPressed() {
        File parent = currentDir.getParentFile();
        if (!currentDir.equals(startDir) && parent != null) {
            show(parent);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
