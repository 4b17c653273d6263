package unnamed

/** Posts the broker types to the sign-up repository. */
class SignUpBrokerTypesCallback(repository: SignUpRepository) :
    SplashViewModel.StateCallback<List<String>>(repository.brokerTypesState)
