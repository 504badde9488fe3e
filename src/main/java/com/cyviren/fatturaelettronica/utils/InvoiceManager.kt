package com.cyviren.fatturaelettronica.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.print.PdfPrint
import android.print.PrintAttributes
import android.provider.OpenableColumns
import android.util.Base64
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.cyviren.fatturaelettronica.CoreGson
import com.cyviren.fatturaelettronica.R
import com.cyviren.fatturaelettronica.models.FatturaElettronica
import com.cyviren.fatturaelettronica.models.LinkedMappable
import com.cyviren.fatturaelettronica.models.meta.metadati.MetaDatiFattura
import com.cyviren.fatturaelettronica.models.meta.ricevuta.RicevutaDatiFattura
import com.cyviren.fatturaelettronica.models.meta.ricevutaFattura.RicevutaConsegnaFattura
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.bouncycastle.cms.CMSSignedData
import org.w3c.dom.Element
import org.w3c.dom.Text
import org.xml.sax.InputSource
import java.io.File
import java.io.InputStream
import java.io.StringReader
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.nio.charset.Charset
import java.util.Currency
import javax.xml.XMLConstants
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

/**
 * Keeps the invoice files in the app's storage: stored invoices in filesDir/xml, their PDFs in
 * filesDir/pdf, and files opened but not stored in filesDir/temp (res/xml/provider_paths shares
 * the three). An invoice XML (plain or inside a signed .p7m) is cleaned, turned into JSON with
 * the element names as keys and read by CoreGson into the models.
 */
class InvoiceManager {
    companion object {
        private const val TAG = "InvoiceManager"
        private const val XML_FOLDER = "xml"
        private const val PDF_FOLDER = "pdf"
        private const val TEMP_FOLDER = "temp"
        // The key FatturaElettronica's @SerializedName names, whatever prefix the file's root has.
        private const val INVOICE_ROOT_KEY = "p:FatturaElettronica"
        private const val XML_DECLARATION = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        private val invoiceOpenTag = Regex("<(?:([A-Za-z_][\\w.-]*):)?FatturaElettronica(?=[\\s/>])")
        private val weirdChars = Regex("[\\uFEFF\\uFFFD\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F\\u007F]")
        private val urlRegex = Regex("https?://[^\\s\"'<>]+")

        lateinit var context: Context
        // The WebView that is rendering a PDF, kept referenced until its page has been printed.
        private var printingWebView: WebView? = null

        fun prepare(context: Context) {
            this.context = context.applicationContext ?: context
            listOf(XML_FOLDER, PDF_FOLDER, TEMP_FOLDER).forEach { folder(it) }
        }

        private fun folder(name: String) = File(context.filesDir, name).apply { mkdirs() }

        fun getXmlDirectoryPath(): String = folder(XML_FOLDER).absolutePath

        fun getPdfDirectoryPath(): String = folder(PDF_FOLDER).absolutePath

        fun getTempDirectoryPath(): String = folder(TEMP_FOLDER).absolutePath

        /** The stored invoices, read again from the xml folder on each call (oldest first). */
        fun getInvoices(): MutableList<FatturaElettronica> =
            (folder(XML_FOLDER).listFiles() ?: emptyArray())
                .filter { it.isFile }
                .sortedWith(compareBy({ it.lastModified() }, { it.name }))
                .mapNotNull { file ->
                    try {
                        createInvoice(file.readBytes(), file.name, Uri.fromFile(file).toString(), false)
                    } catch (e: Exception) {
                        Log.e(TAG, "Stored invoice ${file.name} not readable: ${e.localizedMessage}")
                        null
                    }
                }.toMutableList()

        /** Copies the invoice's XML (its temp file, see getXMLInternalPath) into the xml folder. */
        fun storeNewInvoice(context: Context, invoice: FatturaElettronica) {
            val source = File(invoice.xmlInternalPath)
            if (!source.exists()) {
                Log.e(TAG, "Invoice not stored: ${source.path} is missing")
                return
            }
            val target = File(getXmlDirectoryPath(), source.name)
            if (source.canonicalPath != target.canonicalPath) source.copyTo(target, overwrite = true)
            (context as? AppCompatActivity)?.successMessage("Documento salvato")
        }

        /**
         * Removes the stored XML and the PDF of the invoice. showMessage: confirm with a success
         * snackbar when the context is an activity (the list passes false: the removed row shows it).
         */
        fun deleteInvoice(context: Context, invoice: FatturaElettronica, showMessage: Boolean = true) {
            val name = File(invoice.xmlInternalPath).name
            File(getXmlDirectoryPath(), name).delete()
            File(getPdfDirectoryPath(), invoice.pdfFilename).delete()
            if (showMessage) (context as? AppCompatActivity)?.successMessage("Documento eliminato")
        }

        /** Size in bytes of a file: or content: uri (the provider's SIZE, else the stream length). */
        fun getFileSizeFromUri(context: Context, uri: Uri): Long {
            if (uri.scheme == ContentResolver.SCHEME_FILE) return File(uri.path ?: "").length()
            val size = runCatching {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { c ->
                    val index = c.getColumnIndex(OpenableColumns.SIZE)
                    if (index >= 0 && c.moveToFirst() && !c.isNull(index)) c.getLong(index) else null
                }
            }.getOrNull()
            return size ?: context.contentResolver.openInputStream(uri)?.use { stream ->
                val buffer = ByteArray(8192)
                var total = 0L
                while (true) {
                    val read = stream.read(buffer)
                    if (read < 0) break
                    total += read
                }
                total
            } ?: 0L
        }

        /**
         * Reads the file at uri as an invoice: null when it holds no FatturaElettronica element.
         * saveToTemp: also write the cleaned XML into the temp folder under the invoice's file name,
         * where getXMLInternalPath, share, store and PDF look for an invoice that is not stored.
         */
        fun clearXmlAndCreateInvoice(uri: Uri, saveToTemp: Boolean): FatturaElettronica? {
            val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
            return createInvoice(bytes, invoiceFileName(FileUtils.getFileName(context, uri)), uri.toString(), saveToTemp)
        }

        private fun createInvoice(bytes: ByteArray, name: String, fileUri: String, saveToTemp: Boolean): FatturaElettronica? {
            val text = removeWeirdStuff(readXmlText(bytes))
            if (!hasInvoiceTag(text)) return null
            val xml = filterOnlyGoodInvoiceInfo(text)
            val json = JsonObject().apply { add(INVOICE_ROOT_KEY, toJson(parseXml(xml), true)) }
            val invoice = CoreGson.gson.fromJson(json, FatturaElettronica::class.java)
            invoice.fileName = name
            invoice.fileUri = fileUri
            invoice.jsonString = json.toString()
            invoice.pFatturaElettronica?.fatturaElettronicaBody?.firstOrNull()?.datiGenerali?.datiGeneraliDocumento?.divisa
                ?.let { AppPreferences.currencySymbol = Currency.getInstance(it.trim()).symbol }
            if (saveToTemp) {
                File(getTempDirectoryPath(), name).writeText(XML_DECLARATION + xml, Charsets.UTF_8)
                // A PDF left by an earlier file of the same name would otherwise be shown for this one.
                File(getTempDirectoryPath(), invoice.pdfFilename).delete()
            }
            return invoice
        }

        // One name for the temp, stored and shared file: without ".p7m" (the file holds the XML
        // then) and ending in ".xml", so getFileName() and the raw name the paths use agree.
        private fun invoiceFileName(name: String?): String {
            var result = (name ?: "").substringAfterLast('/').replace(Regex("(?i)\\.p7m$"), "")
            if (result.isBlank()) result = "invoice_${System.currentTimeMillis()}"
            return when {
                result.endsWith(".xml", true) -> result.dropLast(4) + ".xml"
                else -> "$result.xml"
            }
        }

        /**
         * Reads an SDI metadata file, an SDI delivery receipt or a PEC receipt (daticert) into its
         * model; null for any other file or when it cannot be read.
         */
        fun parseMetaFile(uri: Uri): LinkedMappable? = try {
            val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            val root = parseXml(removeWeirdStuff(readXmlText(bytes)))
            val (key, type) = when (root.nodeName.substringAfter(':')) {
                "FileMetadati" -> "ns3:FileMetadati" to MetaDatiFattura::class.java
                "RicevutaConsegna" -> "ns3:RicevutaConsegna" to RicevutaConsegnaFattura::class.java
                "postacert" -> "postacert" to RicevutaDatiFattura::class.java
                else -> null to null
            }
            if (key == null || type == null) null
            else CoreGson.gson.fromJson(JsonObject().apply { add(key, toJson(root, false)) }, type)
        } catch (e: Exception) {
            Log.e(TAG, "Not a metadata file: ${e.localizedMessage}")
            null
        }

        /**
         * Downloads the first http(s) link found in text into the temp folder on a worker thread,
         * then calls back on the main thread with the file's uri. A failed download still calls
         * back, with what was received (maybe nothing), so the caller shows its format dialog.
         */
        fun downloadAndParseFileFromUrl(url: String, callback: (Uri) -> Unit) {
            val link = urlRegex.find(url)?.value ?: url.trim()
            Thread {
                var file = File(getTempDirectoryPath(), downloadName(link, null))
                try {
                    var connection = openConnection(URL(link))
                    // Follow redirects, also from http to https (HttpURLConnection does not).
                    var hops = 0
                    while (connection.responseCode in 300..399 && hops++ < 5) {
                        val location = connection.getHeaderField("Location") ?: break
                        connection.disconnect()
                        connection = openConnection(URL(connection.url, location))
                    }
                    file = File(getTempDirectoryPath(), downloadName(connection.url.toString(), connection.getHeaderField("Content-Disposition")))
                    connection.inputStream.use { it.toFile(file.absolutePath) }
                    connection.disconnect()
                } catch (e: Exception) {
                    Log.e(TAG, "Download failed: ${e.localizedMessage}")
                    if (!file.exists()) file.writeBytes(ByteArray(0))
                }
                Handler(Looper.getMainLooper()).post { callback(Uri.fromFile(file)) }
            }.start()
        }

        private fun openConnection(url: URL) = (url.openConnection() as HttpURLConnection).apply {
            connectTimeout = 15000
            readTimeout = 30000
        }

        // The file name of Content-Disposition, else the last segment of the URL path.
        private fun downloadName(url: String, disposition: String?): String {
            val fromHeader = disposition?.let {
                Regex("filename\\*=(?:[\\w-]+'[^']*')?\"?([^\";]+)", RegexOption.IGNORE_CASE).find(it)?.groupValues?.get(1)
                    ?: Regex("filename=\"?([^\";]+)", RegexOption.IGNORE_CASE).find(it)?.groupValues?.get(1)
            }
            val raw = fromHeader ?: runCatching { URL(url).path }.getOrNull()?.substringAfterLast('/')
            val name = runCatching { URLDecoder.decode(raw ?: "", "UTF-8") }.getOrDefault(raw ?: "")
                .substringAfterLast('/').replace(Regex("[^\\w.-]"), "_")
            return name.ifBlank { "download_${System.currentTimeMillis()}.xml" }
        }

        /**
         * Makes pdfFilename in the PDF folder from the invoice XML: XML -> HTML with
         * res/raw/foglio_stile, loaded in a WebView and printed by android.print.PdfPrint once the
         * page has finished; onWritten runs on the main thread once the PDF is complete.
         */
        fun createPDFFromXML(pdfFilename: String, inputStream: InputStream?, onWritten: () -> Unit = {}) {
            if (inputStream == null) return
            val html = try {
                inputStream.use { xmlToHtml(it) }
            } catch (e: Exception) {
                Log.e(TAG, "PDF not made, XML not transformed: ${e.localizedMessage}")
                return
            }
            val render = Runnable {
                val webView = WebView(context)
                printingWebView = webView
                webView.webViewClient = object : WebViewClient() {
                    var printed = false
                    override fun onPageFinished(view: WebView, url: String?) {
                        if (printed) return
                        printed = true
                        val attributes = PrintAttributes.Builder()
                            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                            .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build()
                        PdfPrint(attributes).print(view.createPrintDocumentAdapter(pdfFilename),
                            File(getPdfDirectoryPath()), pdfFilename, onWritten)
                    }
                }
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            }
            if (Looper.myLooper() == Looper.getMainLooper()) render.run()
            else Handler(Looper.getMainLooper()).post(render)
        }

        private fun xmlToHtml(xml: InputStream): String {
            val factory = TransformerFactory.newInstance()
            runCatching { factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true) }
            val writer = StringWriter()
            context.resources.openRawResource(R.raw.foglio_stile).use { xsl ->
                factory.newTransformer(StreamSource(xsl)).transform(StreamSource(xml), StreamResult(writer))
            }
            return writer.toString()
        }

        /**
         * Strips what breaks XML parsing: byte order marks, control characters and undecodable
         * bytes, whatever precedes the first '<' and whatever follows the last '>'.
         */
        fun removeWeirdStuff(text: String): String {
            val clean = text.replace(weirdChars, "")
            val start = clean.indexOf('<')
            val end = clean.lastIndexOf('>')
            return if (start < 0 || end < start) clean.trim() else clean.substring(start, end + 1)
        }

        /** Whether the text holds a FatturaElettronica element, with any prefix or none. */
        fun hasInvoiceTag(text: String): Boolean = invoiceOpenTag.containsMatchIn(text)

        /**
         * Keeps only the FatturaElettronica element, from its opening tag to its closing tag,
         * dropping the XML declaration and any envelope or signature bytes around it.
         */
        fun filterOnlyGoodInvoiceInfo(text: String): String {
            val open = invoiceOpenTag.find(text) ?: return text
            val prefix = open.groupValues[1].let { if (it.isEmpty()) "" else "$it:" }
            val close = Regex("</${Regex.escape(prefix)}FatturaElettronica\\s*>")
                .findAll(text, open.range.first).lastOrNull()
            return text.substring(open.range.first, close?.range?.last?.plus(1) ?: text.length)
        }

        // The XML text of a file: the signed content of a .p7m (DER or Base64, maybe signed more
        // than once), else the bytes themselves, decoded with the charset the XML declares.
        private fun readXmlText(bytes: ByteArray): String {
            var data = bytes
            repeat(3) { data = signedContent(data) ?: return decode(data) }
            return decode(data)
        }

        private fun signedContent(data: ByteArray): ByteArray? {
            val first = data.firstOrNull { (it.toInt() and 0xFF) !in listOf(0xEF, 0xBB, 0xBF, 0xFE, 0xFF, 0x00, 0x20, 0x09, 0x0A, 0x0D) }
            if (first == null || first == '<'.code.toByte()) return null
            return cmsContent(data) ?: runCatching {
                val base64 = String(data, Charsets.ISO_8859_1).lines().filterNot { it.startsWith("-----") }.joinToString("")
                cmsContent(Base64.decode(base64, Base64.DEFAULT))
            }.getOrNull()
        }

        private fun cmsContent(data: ByteArray): ByteArray? =
            runCatching { CMSSignedData(data).signedContent?.content as? ByteArray }.getOrNull()

        private fun decode(data: ByteArray): String {
            if (data.size >= 2 && (data[0] == 0xFE.toByte() && data[1] == 0xFF.toByte() || data[0] == 0xFF.toByte() && data[1] == 0xFE.toByte()))
                return String(data, Charsets.UTF_16)
            val head = String(data, 0, minOf(data.size, 200), Charsets.ISO_8859_1)
            val declared = Regex("<\\?xml[^>]*encoding\\s*=\\s*[\"']([\\w.:-]+)[\"']").find(head)?.groupValues?.get(1)
            val charset = declared?.let { runCatching { Charset.forName(it) }.getOrNull() } ?: Charsets.UTF_8
            return String(data, charset)
        }

        // Names stay as written (prefixes included); DOCTYPEs are refused.
        private fun parseXml(xml: String): Element {
            val factory = DocumentBuilderFactory.newInstance()
            factory.isNamespaceAware = false
            runCatching { factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
            return factory.newDocumentBuilder().parse(InputSource(StringReader(xml))).documentElement
        }

        /**
         * XML -> JSON as CoreGson's deserializers read it: attributes as plain keys, child elements
         * by name (without prefix when localNames), a repeated element as an array (a text-only one
         * as {"content": text}), a text-only element as its string, text beside others as "content".
         */
        private fun toJson(element: Element, localNames: Boolean): JsonElement {
            val json = JsonObject()
            val attributes = element.attributes
            for (i in 0 until attributes.length) attributes.item(i).let { json.addProperty(it.nodeName, it.nodeValue) }
            val text = StringBuilder()
            val children = LinkedHashMap<String, MutableList<Element>>()
            var node = element.firstChild
            while (node != null) {
                when (node) {
                    is Element -> children.getOrPut(if (localNames) node.nodeName.substringAfter(':') else node.nodeName) { mutableListOf() }.add(node)
                    is Text -> text.append(node.data)
                }
                node = node.nextSibling
            }
            val content = text.toString().trim()
            if (json.size() == 0 && children.isEmpty()) return JsonPrimitive(content)
            children.forEach { (name, list) ->
                json.add(name, if (list.size == 1) toJson(list[0], localNames) else JsonArray().apply {
                    list.forEach { child ->
                        val item = toJson(child, localNames)
                        add(if (item.isJsonPrimitive) JsonObject().apply { add("content", item) } else item)
                    }
                })
            }
            if (content.isNotEmpty()) json.addProperty("content", content)
            return json
        }
    }
}
