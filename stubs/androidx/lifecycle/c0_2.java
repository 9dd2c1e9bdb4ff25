// Stand-in for androidx.lifecycle class MutableLiveData (obfuscated c0_2): a live value anyone may set.
package androidx.lifecycle;

public class c0_2 extends a0_2 {
    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }
}
