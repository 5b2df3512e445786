/*
 * Writes a Drawable's bitmap as a PNG with a random name into a fixed external-storage folder,
 * then asks the media scanner to index the new file. init creates one shared instance and keeps
 * the first context it is given; getInstance throws until init has run. saveBitmap returns the
 * written path, shows a toast and starts the scan only when compression reported success.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * 외부저장소에 이미지를 저장하고, 갤러리에 추가하는 기능을 수행하는 클래스
 */
public class ImageSaver {

    public Context context;
    /**
     * KakaoAuthInterceptor also reads this instance's context, so it depends on init too.
     */
    public static ImageSaver instance;

    public static void init(Context context) {
        if (instance == null) {
            instance = new ImageSaver(context);
        }
    }

    public static ImageSaver getInstance() {
        if (instance == null) throw new IllegalStateException("initialize not call!");
        return instance;
    }

    public ImageSaver(Context context) {
        this.context = context;
    }

    public String saveBitmap(Drawable drawable) {
        // 변수 선언 및 초기화
        Random generator = new Random();
        generator.setSeed(System.currentTimeMillis());
        // The name is a random long, e.g. a draw of -12345 gives -12345.png, so names can start
        // with a minus sign.
        String randomStr = String.valueOf(generator.nextLong());

        FileOutputStream fos = null;
        String filename = randomStr + ".png";
        String path = null;

        String ex = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(ex)) {
            File file;

            path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/WorldCup/WorldCup/image/";

            file = new File(path);
            if (file.exists()) {
                // 폴더가 이미 있음
            } else if (file.mkdirs()) {
                // 폴더 생성 완료
            } else {
                path = null;
            }
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(ex)) {
            // 읽기 전용이면 경로 없이 진행함
        }

        String full_filePath = path + filename;
        // The cast needs a BitmapDrawable; any other Drawable throws ClassCastException before a
        // file is opened.
        Bitmap joinedBitmap = ((BitmapDrawable) drawable).getBitmap();
        boolean success = false;

        try {
            fos = new FileOutputStream(full_filePath);
            // PNG is lossless, so quality 85 does not change the output; success mirrors
            // compress's return value.
            success = joinedBitmap.compress(Bitmap.CompressFormat.PNG, 85, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // flush 실패는 무시함
        } finally {
            // The stream is closed on every path, and the toast and scan come only after that
            // close.
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
                // close 실패는 무시함
            }
            if (success) {
                Toast.makeText(context, "사진이 저장되었습니다.", Toast.LENGTH_SHORT).show();
                // 갤러리에 추가하기
                scanFile(full_filePath);
            }
        }

        // With no image written, there is no path to return.
        return success ? full_filePath : null;
    }

    /**
     * Each call builds a fresh ScanRequest, wires a MediaScanClient to a new connection, records
     * the path and connects; the client scans once connected and disconnects when the scan ends.
     */
    public void scanFile(String filePath) {
        ScanRequest request = new ScanRequest(context);
        if (request.connection == null) {
            request.client = new MediaScanClient(request);
            request.connection = new MediaScannerConnection(request.context, request.client);
        }
        request.filePath = filePath;
        request.connection.connect();
    }
}
