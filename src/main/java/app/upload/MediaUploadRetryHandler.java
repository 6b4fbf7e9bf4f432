package app.upload;

import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.http.HttpIOExceptionHandler;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;
import com.google.api.client.util.Preconditions;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A handler for unsuccessful responses and I/O exceptions, which calls the uploader's server callback
 * when the wrapped handler decides to retry.
 */
public final class MediaUploadRetryHandler implements HttpUnsuccessfulResponseHandler, HttpIOExceptionHandler {

    public static final Logger logger = Logger.getLogger(MediaUploadRetryHandler.class.getName());

    public final MediaHttpUploader uploader;
    public final HttpIOExceptionHandler ioExceptionHandler;
    public final HttpUnsuccessfulResponseHandler unsuccessfulResponseHandler;

    /**
     * Constructor that takes in the media uploader we are associated with, and the request to install
     * the handlers on.
     *
     * <p> Will set this upload retry handler as the unsuccessful response handler as well as the I/O
     * exception retry handler on the request. </p>
     */
    public MediaUploadRetryHandler(MediaHttpUploader uploader, HttpRequest request) {
        // A null uploader fails here, at construction, rather than later inside a retry callback.
        this.uploader = Preconditions.checkNotNull(uploader);

        // Remember the old handlers prior to overriding them on the request
        this.ioExceptionHandler = request.getIOExceptionHandler();
        this.unsuccessfulResponseHandler = request.getUnsuccessfulResponseHandler();

        // Set the request handlers to operate on this object
        request.setIOExceptionHandler(this);
        request.setUnsuccessfulResponseHandler(this);
    }

    @Override
    public boolean handleResponse(HttpRequest request, HttpResponse response, boolean supportsRetry)
            throws IOException {
        // With no earlier handler this is false, so uploader.d() is never reached and false is
        // returned.
        boolean refusedRetry = unsuccessfulResponseHandler != null
                && unsuccessfulResponseHandler.handleResponse(request, response, supportsRetry);
        // Integer division matches only the 500 to 599 range, e.g. 503 / 100 = 5, while 404 / 100
        // = 4 is skipped.
        if (refusedRetry && supportsRetry && response.getStatusCode() / 100 == 5) {
            try {
                uploader.d();
            } catch (IOException ioex) {
                logger.log(Level.WARNING, "exception thrown while calling server callback", ioex);
            }
        }
        return refusedRetry;
    }

    @Override
    public boolean handleIOException(HttpRequest request, boolean supportsRetry)
            throws IOException {
        boolean refusedRetry = ioExceptionHandler != null
                && ioExceptionHandler.handleIOException(request, supportsRetry);

        // Unlike handleResponse, this path checks neither supportsRetry nor a status code.
        if (refusedRetry) {
            try {
                uploader.d();
            } catch (IOException ioex) {
                logger.log(Level.WARNING, "exception thrown while calling server callback", ioex);
            }
        }

        return refusedRetry;
    }
}
