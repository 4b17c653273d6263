package unnamed

/** Posts the change-password answer to the module's state. */
class ChangePasswordCallback(module: ServiceModule) : PostStateCallback<Any>(module.liveData)
