// The quit page's script, shared by en/ and jp/. Needs common.js and the playingPresenter bridge.
window.onload = function () {
    bind('retry', function () { playingPresenter.invokeRetryButtonFromQuit(); });
    bind('title', function () { playingPresenter.invokeReturnButtonFromQuit(); });
    bind('close', function () { playingPresenter.invokeCloseButtonFromQuit(); });
};
