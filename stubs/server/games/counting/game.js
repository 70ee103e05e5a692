// The stand-in game's script: tells the app it loaded, then, on a tap, that its level and the game finished.
var app = window.appInterface || { postMessage: function (m) { console.log(m); } };
app.postMessage("gameLoaded");
document.getElementById("done").onclick = function () {
  app.postMessage("levelFinish");
  app.postMessage("gameFinish");
};
