package com.cyviren.fatturaelettronica.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.text.SimpleDateFormat
import java.util.Date

class FileUtils {

    companion object {

        // Metodi per ottenere il percorso di un file a partire dal suo URI e dal contesto di un'applicazione Android.
        // - getPath(context: Context, uri: Uri): ottiene il percorso del file a partire dall'URI e dal contesto specificati.
        //   Per i file su Google Photos restituisce l'ultimo segmento dell'URI.
        //   Se l'URI non è gestito dal metodo, viene restituito null.
        // - getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?):
        //   ottiene il valore dell'attributo "_data" del file a partire dall'URI, selection e selectionArgs specificati.
        //   Il valore dell'attributo "_data" rappresenta il percorso del file sul file system.
        //   Il metodo utilizza il content resolver per eseguire una query sul content provider e restituisce il valore dell'attributo "_data" se il file esiste, altrimenti restituisce null.
        // - isExternalStorageDocument(uri: Uri): verifica se l'URI specificato appartiene al content provider
        //   "com.android.externalstorage.documents", cioè al file system esterno.
        // - isDownloadsDocument(uri: Uri): verifica se l'URI specificato appartiene al content provider
        //   "com.android.providers.downloads.documents", cioè alla cartella "Downloads".
        // - isMediaDocument(uri: Uri): verifica se l'URI specificato appartiene al content provider
        //   "com.android.providers.media.documents", cioè al database dei media.
        // - isGooglePhotosUri(uri: Uri): verifica se l'URI specificato appartiene al content provider
        //  "com.google.android.apps.photos.content", cioè all'app Google Photos.
        fun getPath(context: Context, uri: Uri): String? = when {
            // Document URIs are checked first because they also use the content scheme and would
            // otherwise fall into the generic content branch.
            DocumentsContract.isDocumentUri(context, uri) -> when {
                isExternalStorageDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // A docId such as "primary:Documents/a.xml" splits into the volume and the
                    // relative path; only the primary volume is mapped to a path, and other
                    // volumes give null.
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    when {
                        split[0].equals("primary", ignoreCase = true) -> "${Environment.getExternalStorageDirectory().absolutePath}/${split[1]}"
                        else -> null
                    }
                }
                isDownloadsDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // The download document id is parsed as a number; a non-numeric id (such as
                    // "raw:/..." or "msf:12") gives no uri, so the path is null.
                    val contentUri = docId.toLongOrNull()?.let { ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        it
                    ) }
                    getDataColumn(context, contentUri, null, null)
                }
                isMediaDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // A docId such as "image:42" becomes a query on the image table with _id = 42;
                    // types other than image, video and audio leave contentUri null, giving null.
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val contentUri: Uri? = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }
                    getDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
                }
                else -> null
            }
            uri.scheme.equals("content", ignoreCase = true) -> when {
                // Google Photos URIs return the last path segment, not a file system path.
                isGooglePhotosUri(uri) -> uri.lastPathSegment
                else -> getDataColumn(context, uri, null, null)
            }
            uri.scheme.equals("file", ignoreCase = true) -> uri.path
            else -> null
        }

        /**
         * Returns the _data value of the first matching row, or null when the uri is null or the
         * query gives no cursor or no rows.
         */
        fun getDataColumn(
            context: Context, uri: Uri?, selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(column)
            // The cursor is closed in finally even when the query or getColumnIndexOrThrow throws.
            try {
                cursor = context.contentResolver.query(uri ?: return null,
                    projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(columnIndex)
                }
            } finally {
                cursor?.close()
            }
            return null
        }

        fun isExternalStorageDocument(uri: Uri) : Boolean =
            "com.android.externalstorage.documents" == uri.authority

        fun isDownloadsDocument(uri: Uri) : Boolean =
            "com.android.providers.downloads.documents" == uri.authority

        fun isMediaDocument(uri: Uri) : Boolean =
            "com.android.providers.media.documents" == uri.authority

        fun isGooglePhotosUri(uri: Uri) : Boolean =
            "com.google.android.apps.photos.content" == uri.authority


        // Restituisce il nome del file a partire dal suo URI e dal contesto dell'applicazione.
        // Per un file locale il nome è l'ultimo segmento dell'URI; per un content provider
        // il nome viene letto dalla colonna del nome visualizzato tramite una query.
        // Se il nome non viene trovato, viene usato l'ultimo segmento dell'URI.
        // Se la ricerca fallisce con un'eccezione, restituisce un nome di file predefinito con un timestamp.
        fun getFileName(context: Context, uri: Uri): String? {
            return try {
                uri.let {
                    // Schemes other than file and content yield null and fall back to the last
                    // path segment.
                    when (it.scheme) {
                        ContentResolver.SCHEME_FILE -> uri.lastPathSegment
                        ContentResolver.SCHEME_CONTENT -> {
                            val cursor = context.contentResolver.query(uri, null, null, null, null)
                            // An empty result gives null, which also falls back to the last path
                            // segment. use closes the cursor, also when the name column is missing.
                            cursor.use {
                                if (cursor != null && cursor.count != 0) {
                                    val columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                                    cursor.moveToFirst()
                                    cursor.getString(columnIndex)
                                }
                                else
                                    null
                            }
                        }
                        else -> null
                    }
                } ?: uri.lastPathSegment
            } catch (exception: Exception) {
                // Any exception, including a missing display name column, produces a name made of
                // "invoice_", a 14-digit timestamp and ".xml".
                val executionDateTime = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
                "invoice_${executionDateTime}.xml"
            }
        }
    }
}
