/*
 * A singleton factory function that builds a new RankRepository every time it is invoked.
 */
package com.garmedex.rank.rank_base

internal object RankRepositoryFactory : () -> RankRepository {
    override fun invoke(): RankRepository = RankRepository()
}
