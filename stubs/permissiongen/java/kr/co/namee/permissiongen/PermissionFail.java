// Stand-in for the PermissionGen library's @PermissionFail (kr.co.namee.permissiongen),
// written for this project: marks the no-argument method to call when a permission asked with
// the given request code is denied.
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionFail {
    int requestCode();
}
