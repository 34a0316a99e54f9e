/*
 * Adapts the view model's raw search-data fetch into a no-argument Function0, for use wherever a
 * plain callback is expected.
 */
package app.housing.ui

import search.result.SearchResultViewModel

/**
 * 重新加载函数类
 * 封装了一个无参数无返回值的函数，用于触发SearchResultViewModel中的数据重新加载
 */
inline class ReloadFunction(private val viewModel: SearchResultViewModel) : Function0<Unit> {
    /**
     * 执行重新加载操作
     * 调用viewModel的fetchRawSearchData方法来刷新数据
     */
    override fun invoke() {
        viewModel.fetchRawSearchData()
    }
}
