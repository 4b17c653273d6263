/*
 * Callbacks that each post one loan-screen answer into a LoanRepository LiveData: the application
 * list, the status choices or the product choices.
 */
package unnamed

import com.beltenor.brigade.data.models.LoanApplicationBody

class LoanListCallback(repository: LoanRepository) : PostStateCallback<LoanApplicationBody>(repository.loanLiveData)

class LoanStatusCallback(repository: LoanRepository) : PostStateCallback<List<String>>(repository.loanStatusLiveData)

class LoanProductCallback(repository: LoanRepository) : PostStateCallback<List<String>>(repository.loanProductLiveData)
