package app.di

/** The body of SimilarAppDao.replaceSimilarApps, run inside one transaction: delete, then insert. */
class ReplaceSimilarAppsBlock(
    private val dao: SimilarAppDao,
    private val forPackageName: String?,
    private val newSimilarApps: Collection<AppEntry>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.deleteSimilarAppsByPackage(forPackageName)
        dao.insertSimilarApps(newSimilarApps)
    }
}
