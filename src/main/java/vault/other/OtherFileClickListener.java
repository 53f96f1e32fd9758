/*
 * Row tap handler for the hidden "other" files list. In selection mode a tap toggles the row
 * through OtherFilesAdapter.toggleSelection. Otherwise the hidden file is copied into the temp
 * directory and a view intent is started from OtherActivity with request code 101. Holder and
 * position are captured when the row is bound, so a listener belongs to one binding.
 */
package vault.other;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welvilix.calculatorvault.R;
import com.welvilix.calculatorvault.data.HideOthers;
import com.welvilix.calculatorvault.otherVault.OtherActivity;

import java.io.File;
import java.io.IOException;

import app.ads.util.AppUtils;

public class OtherFileClickListener implements View.OnClickListener {
    public final OtherFilesAdapter adapter;
    public final OtherFilesAdapter.OtherFileViewHolder holder;
    public final int position;

    public OtherFileClickListener(OtherFilesAdapter adapter, OtherFilesAdapter.OtherFileViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // selectionMode is turned on by a long press and turned off by updateToolbar once the
        // selection is empty.
        if (adapter.selectionMode) {
            OtherFilesAdapter.toggleSelection(adapter, holder, position);
        } else if (adapter.items != null) {
            HideOthers item = adapter.items.get(position);
            // Hidden files are found by title under the others directory, and the temp copy keeps
            // the same name.
            File fromOther = new File(AppUtils.getStorageDir("/.calculatorvaulty/.others") + File.separator + item.getTitle());
            Log.i("TAG", "onClick: FromOther" + fromOther.getAbsolutePath());
            File toTempFile = new File(AppUtils.getStorageDir("/.calculatorvaulty/.temp") + File.separator + item.getTitle());
            Log.i("TAG", "onClick: toTempFile" + toTempFile.getAbsolutePath());
            try {

                // The copy runs on the calling thread before the intent is built; an IOException
                // skips the intent and only prints the stack trace.
                OtherFilesAdapter.copyFile(fromOther, toTempFile);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The read-grant flag lets the receiving app open the content URI that
                // FileProvider returns.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // The authority is the app's package name plus ".provider.fileprovider" and must
                // match the provider the app declares.
                Uri newUri = FileProvider.getUriForFile(adapter.context, adapter.context.getApplicationContext().getPackageName() + ".provider.fileprovider", fromOther);
                // The MIME type comes from the temp copy's path, so it follows the file extension.
                intent.setDataAndType(newUri, AppUtils.getMimeType(toTempFile.getAbsolutePath()));
                ((OtherActivity) adapter.context).startActivityForResult(intent, 101);

            } catch (ActivityNotFoundException e) {
                // Shown when no installed app accepts the view intent for this type.
                Toast.makeText(adapter.context, R.string.not_handle_file, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }
}
