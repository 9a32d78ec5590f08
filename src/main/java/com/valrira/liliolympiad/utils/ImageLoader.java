/*
 * Loads an image by URL through one shared OkHttp client and decodes it on OkHttp's worker thread.
 * It can scale the bitmap to a given size, then posts it to the ImageView so the view is set on
 * the UI thread. A drawable resource is set directly.
 */
package com.valrira.liliolympiad.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images into views: by URL over HTTP, decoded off the main thread, or from a drawable.
 * A failed load leaves the view as it was.
 */
public class ImageLoader {
    private static final OkHttpClient client = new OkHttpClient();

    public void loadImage(String url, final ImageView imageView, final int width, final int height) {
        // A null or unparseable URL makes no request.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            return;
        }
        client.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx reply and bytes BitmapFactory cannot decode both give null and end the
                // load.
                Bitmap decoded = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                // The body has already been read, so the response is closed before scaling.
                response.close();
                if (decoded == null) {
                    return;
                }
                // Scaling needs both sizes positive; otherwise the decoded size is kept.
                final Bitmap bitmap = width > 0 && height > 0 ? Bitmap.createScaledBitmap(decoded, width, height, true) : decoded;
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    public void loadResImage(int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }
}
