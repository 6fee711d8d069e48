/*
 * Lets the user save every account record to a JSON file in the app's private files directory and
 * load it back. Saving reads all rows from the database and writes them with Gson; restoring asks
 * for confirmation first, then parses the file and replaces the whole table with its records. Both
 * paths report the record count or a failure through an alert.
 */
package com.example.myapp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.alerter.AlerterUtils;
import com.example.myapp.db.AccountBean;
import com.example.myapp.db.DBManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

//备份数据：把全部记录存到应用存储里的文件，或从文件恢复
public class ToolsNoteBackupActivity extends BaseActivity {
    private TextView mPathTv;
    private Button mBackupBtn, mRestoreBtn;
    private File mBackupFile;

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        mTopTitle.setText(getResources().getString(R.string.tools_note_backup_title));
        mPathTv = $findViewById(R.id.tools_note_backup_path);
        mBackupBtn = $findViewById(R.id.tools_note_backup_save);
        mRestoreBtn = $findViewById(R.id.tools_note_backup_restore);
        // One fixed file name, so each backup overwrites the previous one and a restore reads the
        // latest backup.
        mBackupFile = new File(getFilesDir(), "tools_note_backup.json");
        mPathTv.setText(getResources().getString(R.string.tools_note_backup_path, mBackupFile.getAbsolutePath()));
        mBackupBtn.setOnClickListener(this::widgetClick);
        mRestoreBtn.setOnClickListener(this::widgetClick);
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tools_note_backup_save:
                backupData();
                break;
            case R.id.tools_note_backup_restore:
                // Checked before the dialog so the user is not asked to confirm a restore that has
                // nothing to read.
                if (!mBackupFile.exists()) {
                    AlerterUtils.Show(this, getResources().getString(R.string.tools_note_backup_no_file));
                    break;
                }
                //恢复会替换现有的全部记录，先确认
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.tools_note_delete_title))
                        .setMessage(getResources().getString(R.string.tools_note_restore_message))
                        .setNegativeButton(getResources().getString(R.string.tools_note_cancel), null)
                        .setPositiveButton(getResources().getString(R.string.tools_note_ensure), (dialog, which) -> restoreData())
                        .create().show();
                break;
        }
    }

    private void backupData() {
        List<AccountBean> list = DBManager.getAccountListAllFromAccounttb();
        // Try-with-resources closes the writer even on failure; FileWriter truncates any existing
        // file first.
        try (FileWriter writer = new FileWriter(mBackupFile)) {
            // The JSON holds each record's id too, and the restore writes it back unchanged.
            writer.write(new Gson().toJson(list));
            AlerterUtils.Show(this, getResources().getString(R.string.tools_note_backup_done, list.size()));
        } catch (IOException e) {
            AlerterUtils.Show(this, getResources().getString(R.string.tools_note_backup_fail));
        }
    }

    private void restoreData() {
        try (FileReader reader = new FileReader(mBackupFile)) {
            // The anonymous TypeToken subclass carries the generic List element type, which a
            // plain class literal would lose to erasure.
            List<AccountBean> list = new Gson().fromJson(reader, new TypeToken<List<AccountBean>>() {
            }.getType());
            // Runs the delete and all inserts inside one database transaction.
            DBManager.replaceAllAccounttb(list);
            AlerterUtils.Show(this, getResources().getString(R.string.tools_note_restore_done, list.size()));
        } catch (IOException e) {
            AlerterUtils.Show(this, getResources().getString(R.string.tools_note_backup_fail));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tools_note_backup_layout;
    }
}
