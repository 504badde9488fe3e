/*
 * Wraps a parsed electronic invoice, the PFatturaElettronica root under the JSON key
 * "p:FatturaElettronica", together with app-side data: a file name, a file URI and the raw JSON
 * text. The helpers read through the root into its header and bodies to check that required parts
 * are present, count bodies, add up body totals, and compare two invoices. Storage lookups go
 * through InvoiceManager.Companion for the stored invoice list and for the XML, PDF and temp
 * directories. Instances move between Android components as Parcelables.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cyviren.fatturaelettronica.utils.AppPreferences;
import com.cyviren.fatturaelettronica.utils.InvoiceManager;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.LinkedHashMap;
import java.util.Locale;

public class FatturaElettronica implements Parcelable, LinkedMappable {

    private static final String TAG = "FatturaElettronica";
    @Expose
    @SerializedName("p:FatturaElettronica")
    private PFatturaElettronica pFatturaElettronica;

    public static final Creator<FatturaElettronica> CREATOR = new Creator<FatturaElettronica>() {
        @Override
        public FatturaElettronica createFromParcel(Parcel in) {
            return new FatturaElettronica(in);
        }

        @Override
        public FatturaElettronica[] newArray(int size) {
            return new FatturaElettronica[size];
        }
    };

    /**
     * These carry no Gson annotations; they are filled through the setters and are carried through
     * the Parcel with the root.
     */
    private String fileName;
    private String fileUri;
    private String jsonString;

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();

        map.put("Tag",TAG);
        // Null parts are left out of the map, not stored as null, and fileUri is never added.
        if(pFatturaElettronica != null) map.put("p:FatturaElettronica",pFatturaElettronica.getMap());

        if(fileName != null) map.put("fileName",fileName);
        if(jsonString!= null) map.put("jsonString",jsonString);

        return  map;
    }

    @Override
    public String getMapString() {
        return new Gson().toJson(getMap());
    }

    public FatturaElettronica() {
    }

    public FatturaElettronica(PFatturaElettronica pFatturaElettronica) {
        this.pFatturaElettronica = pFatturaElettronica;
    }

    public PFatturaElettronica getPFatturaElettronica() {
        return pFatturaElettronica;
    }

    public void setPFatturaElettronica(PFatturaElettronica pFatturaElettronica) {
        this.pFatturaElettronica = pFatturaElettronica;
    }

    public FatturaElettronica withPFatturaElettronica(PFatturaElettronica pFatturaElettronica) {
        this.pFatturaElettronica = pFatturaElettronica;
        return this;
    }

    /**
     * Always yields an .xml name: null gives "no_name.xml", "fattura" gives "fattura.xml", and any
     * name containing ".xml" anywhere, such as "a.xml", is returned unchanged.
     */
    public String getFileName() {
        if(fileName == null)
            return "no_name.xml";
        else if(fileName.contains(".xml")) {
            return fileName;
        } else {
            return fileName + ".xml";
        }
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    /**
     * Linear scan of InvoiceManager's list that returns on the first match by isSameInvoiceOf; an
     * empty list gives false.
     */
    public Boolean isAlreadyStored() {
        for(FatturaElettronica invoice : InvoiceManager.Companion.getInvoices()) {
            if(this.isSameInvoiceOf(invoice)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both invoices need a root with at least one body, and the compared invoice needs a non-null
     * fileName, or these calls throw. Only the first body's DatiGeneraliDocumento is used, so any
     * further bodies do not affect the result.
     */
    public Boolean isSameInvoiceOf(FatturaElettronica invoice) {
        DatiGeneraliDocumento invoiceToCompare = invoice.getPFatturaElettronica().getFatturaElettronicaBody().get(0).getDatiGenerali().getDatiGeneraliDocumento();
        DatiGeneraliDocumento selectedInvoice = this.getPFatturaElettronica().getFatturaElettronicaBody().get(0).getDatiGenerali().getDatiGeneraliDocumento();

        // All three must match: the file name, getNumero and getData. The same number and date
        // under two different file names count as different invoices.
        if( invoice.fileName.equals(this.fileName)  &&
                invoiceToCompare.getNumero().equals(selectedInvoice.getNumero()) &&
                invoiceToCompare.getData().equals(selectedInvoice.getData()) ) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the root first, then the three strings, and the Parcel constructor reads them back in
     * that order; writeParcelable also records the class so the root can be rebuilt with
     * PFatturaElettronica's class loader.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(pFatturaElettronica, i);
        parcel.writeString(fileName);
        parcel.writeString(fileUri);
        parcel.writeString(jsonString);
    }

    protected FatturaElettronica(Parcel in) {
        pFatturaElettronica = in.readParcelable(PFatturaElettronica.class.getClassLoader());
        fileName = in.readString();
        fileUri = in.readString();
        jsonString = in.readString();
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    /**
     * Uses the raw fileName field, not getFileName, so no .xml suffix is added. When the file is
     * missing from the XML directory, the temp directory path is returned without checking that it
     * exists.
     */
    public String getXMLInternalPath() {
        String filePath = InvoiceManager.Companion.getXmlDirectoryPath() + File.separator + this.fileName;

        if(!new File(filePath).exists()) {
            filePath = InvoiceManager.Companion.getTempDirectoryPath()  + File.separator + this.fileName;
        }

        return filePath;
    }

    /**
     * Same fallback as the XML path, but built from getPDFFilename, so a null fileName gives
     * "no_name.pdf".
     */
    public String getPDFInternalPath() {
        String filePath = InvoiceManager.Companion.getPdfDirectoryPath() + File.separator + this.getPDFFilename();

        if(!new File(filePath).exists()) {
            filePath = InvoiceManager.Companion.getTempDirectoryPath()  + File.separator + this.getPDFFilename();
        }

        return filePath;
    }

    /**
     * Replaces every ".xml" in the name: "fattura.xml" becomes "fattura.pdf" and "a.xml.xml"
     * becomes "a.pdf.pdf".
     */
    public String getPDFFilename() {
        return this.getFileName().replace(".xml",".pdf");
    }

    public boolean hasMultipleBodies() {
        return this.getPFatturaElettronica().getFatturaElettronicaBody().size() > 1;
    }

    /**
     * Short-circuit evaluation runs each call only after the earlier parts proved non-null: a
     * header with both parties, then a non-empty body list whose first body has DatiBeniServizi
     * with at least one line. Only the first body is checked, and the root, the body list and the
     * line list must be non-null because isEmpty is called on them directly.
     */
    public Boolean hasCorrectFormat() {
        PFatturaElettronica invoice = this.getPFatturaElettronica();
         if (invoice.getFatturaElettronicaHeader() == null ||
                invoice.getFatturaElettronicaHeader().getCedentePrestatore() == null ||
                invoice.getFatturaElettronicaHeader().getCessionarioCommittente() == null ||
                invoice.getFatturaElettronicaBody().isEmpty() ||
                invoice.getFatturaElettronicaBody().get(0) == null ||
                invoice.getFatturaElettronicaBody().get(0).getDatiBeniServizi() == null ||
                invoice.getFatturaElettronicaBody().get(0).getDatiBeniServizi().getDettaglioLinee().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each body total is split at the first space and its first token parsed in Italian format,
     * where '.' groups thousands and ',' marks decimals. "1.234,56 EUR" gives 1234.56, and a
     * second body "10,00 EUR" brings the sum to 1244.56. A body whose total fails to parse is
     * logged and skipped.
     */
    public String getTotaleGlobale() {
        Double totale = 0.00;
        for( FatturaElettronicaBody body :this.getPFatturaElettronica().getFatturaElettronicaBody() ) {
            NumberFormat format = NumberFormat.getInstance(Locale.ITALIAN);
            Number number;
            try {
                number = format.parse(body.getTotaleFattura().split(" ")[0]);
                double sum = number.doubleValue();
                totale += sum;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // English locale gives '.' decimals with no grouping and always two places, e.g. "1244.56"
        // then a space and the symbol from AppPreferences; with no bodies the number is "0.00".
        String totaleTxt = String.format(Locale.ENGLISH,"%.2f %s", totale,
                AppPreferences.Companion.getCurrencySymbol());
        return totaleTxt;
    }
}
