package unnamed

/** Posts the channel-partner types to the sign-up repository. */
class CpTypesCallback(repository: SignUpRepository) :
    SplashViewModel.StateCallback<List<String>>(repository.cpTypesState)
