/*
 * Downloads an SVG from a URL on a background thread, parses it with AndroidSVG, and on the UI
 * thread optionally resizes and recolours it before rendering it to a Picture shown in the given
 * ImageView. The params array saved in doInBackground is read again in onPostExecute, and only its
 * first element is used.
 */
package br.com.calmenia.taxi.drivermachine.taxista.tasks.DownloadImageTask;

import android.content.Context;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import java.net.URL;

public class DownloadSVGImageTask extends AsyncTask<DownloadSVGImageTaskParams, Void, SVG> {
    ImageView bmImage;
    Context ctx;
    DownloadSVGImageTaskParams[] params;

    public DownloadSVGImageTask(Context ctx, ImageView bmImage) {
        this.ctx = ctx;
        this.bmImage = bmImage;
    }

    protected SVG doInBackground(DownloadSVGImageTaskParams... args) {
        // Kept so onPostExecute, which runs later on the UI thread, can read the requested size
        // and colour.
        this.params = args;
        String urldisplay = params[0].url;
        SVG svg = null;
        try {
            InputStream in = new URL(urldisplay).openStream();
            svg = SVG.getFromInputStream(in);

        } catch (Exception e) {
            // Any failure here, whether a bad URL, a network error or a parse error, leaves svg
            // null, so onPostExecute skips rendering and the ImageView keeps its current drawable.
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        return svg;
    }

    protected void onPostExecute(SVG svg) {
        if (svg != null) {

            // Both dimensions must be given; if either is null, the SVG's own document size is
            // used for rendering.
            if(params[0].width != null &&
                    params[0].height != null) {
                svg.setDocumentWidth(params[0].width);
                svg.setDocumentHeight(params[0].height);
            }

            RenderOptions options = RenderOptions.create();
            if(params[0].color != null) {
                // The mask drops the alpha byte of the packed colour, so for example 0xFF336699
                // becomes the rule "svg { fill: #336699; }".
                options.css(String.format("svg { fill: #%06X; }", (0xFFFFFF & params[0].color)));
            }
            Picture picture = svg.renderToPicture((int)svg.getDocumentWidth(),
                    (int)svg.getDocumentHeight(), options);
            bmImage.setImageDrawable(new PictureDrawable(picture));
        }
    }



}
