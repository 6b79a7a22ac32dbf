package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

class b extends RequestHandler {
    private static final int d = "file:///android_asset/".length();
    private AssetManager c;
    private final Context a;
    private final Object b = new Object();

    b(Context context) {
        this.a = context;
    }

    /**
     * Assumes the URI string starts with exactly that prefix, which canHandleRequest checks
     * through scheme and first segment.
     */
    static String j(Request request) {
        return request.uri.toString().substring(d);
    }

    @Override
    public boolean canHandleRequest(Request request) {
        Uri uri = request.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public RequestHandler.Result load(Request request, int networkPolicy) throws IOException {
        // The asset manager is fetched once, on the first load. The lock on b stops concurrent
        // first loads from fetching it twice.
        if (this.c == null) {
            synchronized (this.b) {
                if (this.c == null) {
                    this.c = this.a.getAssets();
                }
            }
        }
        Source source = Okio.source(this.c.open(j(request)));
        return new RequestHandler.Result(source, Picasso.LoadedFrom.DISK);
    }
}
