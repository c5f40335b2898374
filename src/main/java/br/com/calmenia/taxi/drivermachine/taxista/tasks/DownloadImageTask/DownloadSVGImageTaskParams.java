/*
 * Carries the SVG URL plus an optional width, height and packed colour for DownloadSVGImageTask; a
 * null width, height or colour makes the task keep the SVG's own size or fill.
 */
package br.com.calmenia.taxi.drivermachine.taxista.tasks.DownloadImageTask;

public class DownloadSVGImageTaskParams {
    String url;
    Integer width;
    Integer height;
    Integer color;

    DownloadSVGImageTaskParams(String url){
        this(url, null, null, null);
    }

    public DownloadSVGImageTaskParams(String url, Integer width, Integer height, Integer color){
        this.url = url;
        this.width = width;
        this.height = height;
        this.color = color;
    }

    public DownloadSVGImageTaskParams(String url, Integer width, Integer height){
        this(url, width, height, null);
    }
}
