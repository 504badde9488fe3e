/*
 * Holds a company name, a first name and a surname as strings, plus a nested IdFiscaleIVA. It
 * renders them as an ordered map in which the nested identifier map comes right after the tag. It
 * has no accessors, so its fields are filled only by Gson reflection or by the Parcel constructor.
 * For Parcel it uses writeString and writeParcelable instead of writeValue.
 */
package com.cyviren.fatturaelettronica.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class RappresentanteFiscale_ implements Parcelable, LinkedMappable {

    private static final String TAG = "Rappresentante Fiscale";

    public static final Creator<RappresentanteFiscale_> CREATOR = new Creator<RappresentanteFiscale_>() {
        @Override
        public RappresentanteFiscale_ createFromParcel(Parcel in) {
            return new RappresentanteFiscale_(in);
        }

        @Override
        public RappresentanteFiscale_[] newArray(int size) {
            return new RappresentanteFiscale_[size];
        }
    };
    @Expose
    @SerializedName("Denominazione")
    private String denominazione;
    @Expose
    @SerializedName("Nome")
    private String nome;
    @Expose
    @SerializedName("Cognome")
    private String cognome;
    @Expose
    @SerializedName("IdFiscaleIVA")
    private IdFiscaleIVA idFiscaleIVA;

    @Override
    public LinkedHashMap<String, Object> getMap() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>( );

        map.put( "Tag", TAG );

        // The nested identifier entry is skipped when it is null, and the three name entries are
        // always added.
        if(idFiscaleIVA != null)
            map.put( "Id Fiscale IVA", idFiscaleIVA.getMap() );

        map.put( "Denominazione", denominazione );
        map.put( "Nome", nome );
        map.put( "Cognome", cognome );

        return map;
    }

    @Override
    public String getMapString() {
        Gson gson = new Gson( );
        return gson.toJson( getMap( ) );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three strings come first, then the nested object. writeParcelable also records the
     * object's class name so readParcelable can find its CREATOR, and a null identifier stays
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString( denominazione );
        dest.writeString( nome );
        dest.writeString( cognome );

        dest.writeParcelable( idFiscaleIVA, flags );
    }

    public RappresentanteFiscale_() {
    }

    /**
     * Must mirror writeToParcel exactly. The IdFiscaleIVA loader lets readParcelable resolve the
     * nested class.
     */
    protected RappresentanteFiscale_(Parcel in) {
        denominazione = in.readString( );
        nome = in.readString( );
        cognome = in.readString( );

        idFiscaleIVA = in.readParcelable( IdFiscaleIVA.class.getClassLoader( ) );
    }
}
