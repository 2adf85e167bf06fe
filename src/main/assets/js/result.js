// The result page's script, shared by en/ and jp/. Needs common.js and the playingPresenter bridge.
var NO_PLAYER = 0;
var BLK_PLAYER = 1;
var WHT_PLAYER = 2;

// Shows the line for the winner, or the one for a draw.
function setWinner(who) {
    document.getElementById('winBlack').hidden = who !== BLK_PLAYER;
    document.getElementById('winWhite').hidden = who !== WHT_PLAYER;
    document.getElementById('draw').hidden = who !== NO_PLAYER;
}

window.onload = function () {
    bind('retry', function () { playingPresenter.invokeRetryButtonFromResult(); });
    bind('title', function () { playingPresenter.invokeReturnButtonFromResult(); });
    bind('pickup', function () { playingPresenter.invokePickupFromResult(); });
    bind('store', function () { playingPresenter.forwardUrl(STORE_URL); });
};
