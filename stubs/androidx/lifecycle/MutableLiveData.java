// Stand-in for androidx.lifecycle class MutableLiveData: a live value anyone may set.
package androidx.lifecycle;

public class MutableLiveData extends LiveData {
    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }
}
