/*
 * Stand-in for the image picker of the me.calvinex packer_lib library (no registry serves it),
 * written from the app's callers: callToPacker(activity, requestCode, maxCount, showCamera), or
 * the same screen started with the extras "extra_max_size" (int) and "extra_is_show_camera"
 * (boolean); it returns RESULT_OK with "result_images", an ArrayList<Uri> of file Uris of the
 * chosen images. It lists the images of the device's media store with check marks. Every caller
 * passes showCamera false: the stand-in has no camera entry.
 */
package me.calvinex.packer_lib.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PackerActivity extends Activity {

    private static final String EXTRA_MAX_SIZE = "extra_max_size";
    private static final String EXTRA_IS_SHOW_CAMERA = "extra_is_show_camera";
    private static final String RESULT_IMAGES = "result_images";

    private final List<String> paths = new ArrayList<>();
    private int maxCount;
    private ListView listView;
    private Button confirm;

    /** Opens the picker for at most maxCount images; the result comes to the activity. */
    public static void callToPacker(Activity activity, int requestCode, int maxCount, boolean showCamera) {
        Intent intent = new Intent(activity, PackerActivity.class);
        intent.putExtra(EXTRA_MAX_SIZE, maxCount);
        intent.putExtra(EXTRA_IS_SHOW_CAMERA, showCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        maxCount = getIntent().getIntExtra(EXTRA_MAX_SIZE, 9);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        confirm = new Button(this);
        confirm.setOnClickListener(v -> confirm());
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        List<String> names = new ArrayList<>();
        for (String path : loadImagePaths()) {
            paths.add(path);
            names.add(new File(path).getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > maxCount) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            }
            updateConfirm();
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateConfirm();
    }

    /** The file paths of the device's images, newest first. */
    private List<String> loadImagePaths() {
        List<String> result = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) result.add(path);
            }
        } catch (SecurityException e) {
            // No permission to read the images: the list stays empty.
        }
        return result;
    }

    private void updateConfirm() {
        int count = listView.getCheckedItemCount();
        confirm.setText("确定(" + count + "/" + maxCount + ")");
        confirm.setEnabled(count > 0);
    }

    private void confirm() {
        ArrayList<Uri> chosen = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked.get(i)) chosen.add(Uri.fromFile(new File(paths.get(i))));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_IMAGES, chosen));
        finish();
    }
}
