/*
 * Lists the hidden "other" files in a RecyclerView, showing each file's name, a readable size and
 * a properties icon. Taps and long presses are handled by OtherFileClickListener and
 * OtherFileLongClickListener, which call toggleSelection. toggleSelection updates the shared
 * selectedItems, redraws the row and then updateToolbar. updateToolbar switches OtherActivity's
 * fabDone and fabAdd and refreshes its options menu, so the context must be an OtherActivity.
 */
package vault.other;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.HideOthers;
import com.welvilix.calculatorvault.otherVault.OtherActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Adapter for hidden "other" files with multi-select. The selection lives in static fields, shared
 * by every instance and cleared when a new one is made.
 */
public class OtherFilesAdapter extends RecyclerView.Adapter {
    /**
     * Check icon shared by all instances; each constructor replaces it with a fresh wrapped
     * drawable.
     */
    public static Drawable checkIcon;
    public static ArrayList<HideOthers> selectedItems = new ArrayList<>();
    /**
     * When true, the next bind of every row puts all items into the selection.
     */
    public boolean selectAll = false;
    /**
     * True while taps toggle selection instead of opening files.
     */
    public boolean selectionMode = false;
    /**
     * May be null; every method checks for null, treats it as an empty list and hides both
     * buttons.
     */
    public ArrayList<HideOthers> items = new ArrayList<>();
    /**
     * Must be an OtherActivity, because updateToolbar and the tap listener cast it.
     */
    public Context context;
    public RecyclerView recyclerView;

    public OtherFilesAdapter(ArrayList<HideOthers> items, RecyclerView recyclerView, Context context) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.items = items;
        // The drawable is wrapped only when it exists; a null result leaves checkIcon null.
        Drawable checkDrawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.ic_check_yellow);
        if (checkDrawable != null) {
            checkDrawable = DrawableCompat.wrap(checkDrawable);
        }
        checkIcon = checkDrawable;
        // Clearing here drops the previous adapter's selection because the list is static.
        selectedItems.clear();
    }

    /**
     * Flips one row between selected and unselected, then refreshes the toolbar. Rows are matched
     * with list contains/remove, which compare with equals.
     */
    public static void toggleSelection(OtherFilesAdapter adapter, OtherFileViewHolder holder, int position) {
        if (adapter.items != null) {
            if (selectedItems.contains(adapter.items.get(position))) {
                selectedItems.remove(adapter.items.get(position));
                // Deselecting any row ends select-all, so the next bind does not reselect
                // everything.
                adapter.selectAll = false;
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                holder.check.setVisibility(View.GONE);
            } else {
                selectedItems.add(adapter.items.get(position));
                adapter.showSelected(holder);
            }
        }
        // Runs even when items is null, so the buttons still reflect the current state.
        adapter.updateToolbar();
    }

    /**
     * Streams input into output with a 1 KB buffer; FileOutputStream truncates any existing output
     * file. try-with-resources closes both streams, even when a read or write throws.
     */
    public static void copyFile(File input, File output) throws IOException {
        try (InputStream inputStream = new FileInputStream(input); OutputStream outputStream = new FileOutputStream(output)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        }
    }

    /**
     * Highlights a row with shadow_color and shows the shared check icon; it is used for both
     * single and select-all selection.
     */
    public final void showSelected(OtherFileViewHolder holder) {
        holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.shadow_color));
        holder.check.setVisibility(View.VISIBLE);
        holder.check.setImageDrawable(checkIcon);
    }

    /**
     * Keeps the activity's controls in step with the selection. With one or more selected, only
     * fabDone shows. With none, only fabAdd shows and selection mode ends. With no items, neither
     * shows.
     */
    public void updateToolbar() {
        if (items != null) {
            if (selectedItems.size() > 0) {
                ((OtherActivity) context).fabDone.setVisibility(View.VISIBLE);
                ((OtherActivity) context).fabAdd.setVisibility(View.GONE);
            } else {
                ((OtherActivity) context).fabDone.setVisibility(View.GONE);
                ((OtherActivity) context).fabAdd.setVisibility(View.VISIBLE);
                // Selection mode ends here, so the tap after the last deselect opens a file again.
                selectionMode = false;
            }
        } else {
            ((OtherActivity) context).fabDone.setVisibility(View.GONE);
            ((OtherActivity) context).fabAdd.setVisibility(View.GONE);
        }
        ((OtherActivity) context).invalidateOptionsMenu();
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OtherFileViewHolder holder = (OtherFileViewHolder) viewHolder;
        if (items != null) {
            HideOthers item = items.get(position);
            holder.name.setText(item.getTitle());
            long size = item.getSize();
            DecimalFormat format = new DecimalFormat(".##");
            String sizeText;
            // Exactly 1024 bytes still shows as "1024B", because the test is strictly greater
            // than.
            if (size > 1024L) {
                // Example: 2048 bytes gives 2.0 KB, which ".##" formats as "2" and parseDouble
                // turns back into 2.0, so the text is "2.0KB". 5,000,000 bytes is about 4882.8 KB,
                // which is 4.768 MB, so the text is "4.77MB".
                double kiloBytes = (double) size / 1024.0;
                try {
                    if (kiloBytes > 1024.0) {
                        double megaBytes = kiloBytes / 1024.0;
                        // Above 1024 MB the value is divided once more and shown in GB.
                        sizeText = megaBytes > 1024.0
                                ? Double.parseDouble(format.format(megaBytes / 1024.0).replace(",", ".")) + "GB"
                                : Double.parseDouble(format.format(megaBytes).replace(",", ".")) + "MB";
                    } else {
                        // The comma is replaced because locales with a decimal comma would make
                        // parseDouble fail.
                        sizeText = Double.parseDouble(format.format(kiloBytes).replace(",", ".")) + "KB";
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // If parsing still fails, the raw byte count is shown.
                    sizeText = size + "B";
                }
            } else {
                sizeText = size + "B";
            }
            holder.size.setText(sizeText);
            // The properties icon opens a dialog with the item's old path.
            holder.properties.setOnClickListener(new OtherOldPathClickListener(this, item));
        }

        // The check is hidden first so a recycled view never keeps the last row's tick.
        holder.check.setVisibility(View.GONE);
        // When selectAll is set, every item is put in selectedItems and this row is highlighted;
        // otherwise the row shows whether it is in selectedItems.
        if (selectAll) {
            selectionMode = true;
            if (items != null) {
                // While selectAll is set, each bind rebuilds selectedItems from the whole list, so
                // its contents track items.
                selectedItems.clear();
                selectedItems.addAll(items);
            }
            showSelected(holder);
        } else if (items != null && selectedItems.contains(items.get(position))) {
            showSelected(holder);
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.check.setVisibility(View.GONE);
        }
        // Called on every bind, so the buttons and menu stay current as rows scroll in.
        updateToolbar();

        // New listeners are made on each bind with the current position.
        holder.itemView.setOnClickListener(new OtherFileClickListener(this, holder, position));
        holder.itemView.setOnLongClickListener(new OtherFileLongClickListener(this, holder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false; the RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.files_list_item, viewGroup, false);
        return new OtherFileViewHolder(itemView);
    }

    /**
     * Inner class, so it holds a reference to its adapter; the four views are looked up once per
     * inflated row.
     */
    public class OtherFileViewHolder extends RecyclerView.ViewHolder {
        public TextView name, size;
        public ImageView check;
        public ImageView properties;

        public OtherFileViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.file_name);
            size = view.findViewById(R.id.file_size);
            check = view.findViewById(R.id.image_check);
            properties = view.findViewById(R.id.ic_properties);
        }
    }
}
