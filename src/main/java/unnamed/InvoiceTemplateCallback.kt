package unnamed

import com.beltenor.brigade.data.models.GeneralResponse

/** Posts the invoice template of a purchase order to the template state. */
class InvoiceTemplateCallback(repository: InvoiceTemplateRepository) : PostStateCallback<GeneralResponse>(repository.invoiceTemplateState)
