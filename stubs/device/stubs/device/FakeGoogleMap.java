/*
 * Stands in for the phone's map service (Google Play services' maps, which a phone has and
 * Robolectric's does not): the map that Device hands to the app's callback when a MapView on the
 * screen was asked for one (getMapAsync). It keeps the pins added to it and the changes made to
 * them, and draws nothing.
 */
package stubs.device;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class FakeGoogleMap {
    /** The options of the pins on the map, in the order they were added; cleared with the map. */
    public final List<MarkerOptions> pins = new ArrayList<>();
    /** The icon resource last set on each pin, by the pin's index. */
    public final List<Integer> icons = new ArrayList<>();
    public final GoogleMap map;

    public FakeGoogleMap() {
        // The descriptor and camera factories get proxies that only wrap the first argument or the
        // method name, where on a phone Play services' maps builds real icons and camera moves.
        BitmapDescriptorFactory.zza(proxy(zzi.class, (name, args) -> ObjectWrapper.wrap(args == null ? name : args[0])));
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (name, args) -> ObjectWrapper.wrap(name)));
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, (name, args) -> {
            if (name.equals("clear")) {
                pins.clear();
                icons.clear();
            } else if (name.equals("addMarker")) {
                MarkerOptions options = (MarkerOptions) args[0];
                pins.add(options);
                icons.add((Integer) ObjectWrapper.unwrap(options.getIcon().zza()));
                return marker(pins.size() - 1);
            }
            // Every other map call does nothing here and gets null, false or zero, where a real
            // GoogleMap draws and acts on it.
            return null;
        }));
    }

    private zzx marker(final int index) {
        final zzx[] self = new zzx[1];
        self[0] = proxy(zzx.class, (name, args) -> {
            if (name.equals("zzC")) return args[0] == self[0];
            if (name.equals("zzg")) return index;
            if (args != null && args.length == 1 && args[0] instanceof com.google.android.gms.dynamic.IObjectWrapper) {
                icons.set(index, (Integer) ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) args[0]));
            }
            return null;
        });
        return self[0];
    }

    interface Handler {
        Object on(String name, Object[] args);
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, Handler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, method, args) -> {
            Object result = handler.on(method.getName(), args);
            if (result != null || !method.getReturnType().isPrimitive()) return result;
            return method.getReturnType() == boolean.class ? (Object) false : method.getReturnType() == int.class ? (Object) 0 : (Object) 0f;
        });
    }
}
