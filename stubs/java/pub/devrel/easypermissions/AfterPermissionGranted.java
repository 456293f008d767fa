// Stand-in for pub.devrel.easypermissions.AfterPermissionGranted. The one served EasyPermissions release
// is built on AndroidX, and this app uses the support library. Marks the method to run once the
// permissions of the request code are granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
