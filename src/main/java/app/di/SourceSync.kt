package app.di

class SourceSync(
    private val syncHolder: PurchaseSheet,
    private val source: AccountInfo,
) {
    suspend operator fun invoke() {
        // Shows the verification result for the source held at construction.
        syncHolder.dialogCreator.showVerificationResult(source)
    }
}
