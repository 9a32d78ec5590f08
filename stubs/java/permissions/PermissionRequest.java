package permissions;

// Stand-in for the runtime-permission helper package (not served by any registry):
// a pending permission request that can be continued or dropped.
public interface PermissionRequest {
    void proceed();

    void cancel();
}
