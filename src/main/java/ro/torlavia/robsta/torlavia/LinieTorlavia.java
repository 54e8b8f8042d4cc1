/*
 * Holds one measurement row as its current number, length, diameter and volume, set either through
 * the four-argument ListeTorlavia method or field by field through the setters; no value is
 * checked.
 */
package ro.torlavia.robsta.torlavia;

public class LinieTorlavia {

    int _nrCurent;
    double _lungime;
    /**
     * Stored as an int, so getDiametru returns it widened to double, while setDiametru accepts
     * only an int.
     */
    int _diametru;
    double _torlavia;

    /**
     * This is a void method, not a constructor. A new LinieTorlavia keeps all fields at 0 until this
     * is called.
     */
    public void ListeTorlavia(int nrCurent, double lungime, int diametru, double torlavia){
        this._nrCurent=nrCurent;
        this._lungime=lungime;
        this._diametru=diametru;
        this._torlavia=torlavia;
    }

    /**
     * Takes no arguments and leaves every field unchanged.
     */
    public void ListeTorlavia() {
    }

    public int getNrCurent() {
        return _nrCurent;
    }

    public void setNrCurent(int _nrCurent) {
        this._nrCurent = _nrCurent;
    }

    public double getLungime() {
        return _lungime;
    }

    public void setLungime(double _lungime) {
        this._lungime = _lungime;
    }

    public double getDiametru() {
        return _diametru;
    }

    public void setDiametru(int _diametru) {
        this._diametru = _diametru;
    }

    public double getTorlavia() {
        return _torlavia;
    }

    public void setTorlavia(double _torlavia) {
        this._torlavia = _torlavia;
    }

}
