/*
 * Renders a PrintDocumentAdapter's output into a PDF file. print starts the adapter and asks for a
 * layout with the stored attributes. Only once that layout finishes does it open the target file
 * through open and request every page. Each callback path, whether success, failure or cancel,
 * ends with adapter.onFinish, so onStart is always balanced. When a write fails or is cancelled,
 * the descriptor is closed and the partial file deleted. The three-argument print is the same flow
 * without a completion callback.
 */
package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Writes what a PrintDocumentAdapter (e.g. WebView.createPrintDocumentAdapter) lays out into a
 * PDF file, without the system print dialog. It lives in android.print because the constructors
 * of LayoutResultCallback and WriteResultCallback are hidden outside this package.
 */
public class PdfPrint {

    private static final String TAG = "PdfPrint";
    /**
     * Passed unchanged to every onLayout call; one instance can print several documents with the
     * same page setup.
     */
    private final PrintAttributes printAttributes;

    public PdfPrint(PrintAttributes printAttributes) {
        this.printAttributes = printAttributes;
    }

    public void print(final PrintDocumentAdapter adapter, final File dir, final String fileName) {
        print(adapter, dir, fileName, null);
    }

    /**
     * Lays the document out with the attributes, then writes all its pages to dir/fileName and runs
     * onWritten, if given, once the file is complete. A null adapter (a WebView without a WebView
     * implementation gives one) writes nothing.
     */
    public void print(final PrintDocumentAdapter adapter, final File dir, final String fileName, final Runnable onWritten) {
        if (adapter == null) {
            Log.e(TAG, "No print adapter: " + fileName + " not written");
            return;
        }
        // The adapter lifecycle needs onStart before onLayout, and onFinish after the last
        // callback.
        adapter.onStart();
        // No previous attributes, cancellation signal or extras Bundle are passed; the trailing
        // null is the extras.
        adapter.onLayout(null, printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                // The file is created only after a successful layout, so a failed or cancelled
                // layout leaves nothing on disk.
                final ParcelFileDescriptor output = open(dir, fileName);
                if (output == null) {
                    adapter.onFinish();
                    return;
                }
                // This signal is never cancelled here, so onWriteCancelled can only come from the
                // adapter itself.
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(),
                        new PrintDocumentAdapter.WriteResultCallback() {
                            @Override
                            public void onWriteFinished(PageRange[] pages) {
                                // Closing before onWritten runs means the callback sees a
                                // finished, closed file.
                                close(output);
                                adapter.onFinish();
                                if (onWritten != null) onWritten.run();
                            }

                            @Override
                            public void onWriteFailed(CharSequence error) {
                                Log.e(TAG, "Write failed: " + error);
                                close(output);
                                // Removes the partial PDF; the delete result is ignored.
                                new File(dir, fileName).delete();
                                adapter.onFinish();
                            }

                            @Override
                            public void onWriteCancelled() {
                                close(output);
                                new File(dir, fileName).delete();
                                adapter.onFinish();
                            }
                        });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                Log.e(TAG, "Layout failed: " + error);
                adapter.onFinish();
            }

            @Override
            public void onLayoutCancelled() {
                adapter.onFinish();
            }
        }, null);
    }

    private static ParcelFileDescriptor open(File dir, String fileName) {
        try {
            // The mkdirs result is ignored; if the directory cannot be made, open throws and null
            // is returned.
            dir.mkdirs();
            // TRUNCATE with CREATE overwrites any existing file of the same name.
            return ParcelFileDescriptor.open(new File(dir, fileName), ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (IOException e) {
            Log.e(TAG, "Cannot open " + fileName + ": " + e.getLocalizedMessage());
            return null;
        }
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException e) {
            Log.e(TAG, "Cannot close the PDF: " + e.getLocalizedMessage());
        }
    }
}
