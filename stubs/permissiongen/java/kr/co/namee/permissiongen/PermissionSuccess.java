// Stand-in for the PermissionGen library's @PermissionSuccess (kr.co.namee.permissiongen),
// written for this project: marks the no-argument method to call once every permission asked
// with the given request code is granted.
package kr.co.namee.permissiongen;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionSuccess {
    int requestCode();
}
