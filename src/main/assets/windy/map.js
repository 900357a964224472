// Stand-in for the hosted weather map: the page's script, shared by index_with_legend.html and
// index_without_legend.html.
// Colour stops [r, g, b, alpha] spread evenly over the overlay's value range, and the legend's labels.
var OV = {
  rain: {n: 'Rain', u: 'mm/h', l: [0, 1, 5, 20, 50], c: [[0, 0, 0, 0], [80, 160, 255, 140], [40, 200, 90, 170], [250, 220, 40, 190], [230, 40, 40, 210]]},
  clouds: {n: 'Clouds', u: '%', l: [0, 25, 50, 75, 100], c: [[0, 0, 0, 0], [150, 160, 170, 90], [200, 205, 210, 150], [235, 238, 240, 190], [255, 255, 255, 220]]},
  gustAccu: {n: 'Storms', u: 'm/s', l: [0, 10, 20, 30, 40], c: [[0, 0, 0, 0], [120, 90, 200, 130], [200, 60, 200, 170], [240, 120, 40, 190], [255, 30, 30, 220]]},
  temp: {n: 'Temperature', u: '°C', l: [-30, -15, 0, 15, 30, 45], c: [[110, 40, 180, 170], [40, 90, 230, 170], [40, 200, 220, 170], [70, 200, 80, 170], [250, 210, 40, 170], [220, 40, 30, 170]]},
  wind: {n: 'Wind', u: 'm/s', l: [0, 5, 10, 15, 20, 30], c: [[60, 90, 200, 150], [40, 170, 210, 150], [60, 200, 110, 160], [240, 220, 50, 170], [240, 120, 40, 180], [200, 30, 90, 190]]},
  waves: {n: 'Waves', u: 'm', l: [0, 1, 2, 4, 6, 8], c: [[30, 60, 160, 150], [40, 120, 220, 160], [40, 190, 200, 170], [120, 210, 90, 180], [240, 200, 50, 190], [220, 60, 60, 200]]},
  currents: {n: 'Currents', u: 'm/s', l: [0, 0.5, 1, 1.5, 2], c: [[20, 40, 110, 150], [30, 110, 190, 160], [60, 190, 200, 170], [200, 220, 120, 180], [250, 150, 60, 190]]},
  pressure: {n: 'Pressure', u: 'hPa', l: [960, 980, 1000, 1020, 1040], c: [[120, 60, 170, 150], [60, 110, 210, 150], [80, 190, 140, 150], [230, 200, 70, 150], [220, 90, 50, 150]]}
};
// Crude continent outlines as [lon, lat] points.
var LAND = [
  [[-168, 66], [-140, 70], [-95, 72], [-80, 73], [-62, 60], [-55, 50], [-67, 45], [-75, 35], [-81, 25], [-97, 26], [-97, 18], [-83, 9], [-78, 8], [-92, 15], [-105, 20], [-117, 32], [-124, 40], [-125, 48], [-135, 58], [-150, 60], [-165, 55]],
  [[-55, 60], [-45, 60], [-20, 70], [-20, 82], [-60, 82], [-72, 77]],
  [[-78, 8], [-60, 10], [-50, 0], [-35, -6], [-40, -22], [-58, -38], [-65, -55], [-73, -50], [-71, -18], [-81, -5]],
  [[-10, 36], [-9, 43], [-2, 44], [-5, 48], [8, 54], [5, 62], [20, 70], [40, 68], [70, 73], [110, 77], [140, 72], [180, 68], [170, 60], [160, 55], [140, 50], [130, 42], [122, 40], [122, 30], [110, 20], [105, 10], [100, 2], [98, 16], [90, 22], [80, 15], [77, 8], [72, 20], [58, 25], [50, 30], [57, 22], [52, 16], [43, 12], [35, 28], [35, 36], [28, 37], [26, 40], [20, 40], [15, 38], [12, 44], [5, 43], [-5, 36]],
  [[-17, 21], [-6, 36], [10, 37], [32, 31], [43, 12], [51, 12], [40, -3], [40, -15], [33, -26], [20, -35], [12, -17], [9, 4], [-8, 4], [-17, 14]],
  [[114, -22], [130, -12], [142, -11], [153, -27], [147, -38], [135, -35], [115, -34]],
  [[-180, -70], [-60, -64], [0, -70], [90, -66], [180, -70], [180, -90], [-180, -90]]
];
var A = window.ANDROID, cv = document.getElementById('map'), g = cv.getContext('2d'), off = document.createElement('canvas');
var ov = A ? String(A.getOverlay()) : 'rain', unit = '', cLat = 0, cLon = 0, z = 3, t = 0, W = 0, H = 0, CELL = 6;
var marks = {}, timer = 0, last = null, moved = 0;

function wrap(lon) { return ((lon + 180) % 360 + 360) % 360 - 180; }
function scale() { return W / 360 * Math.pow(2, z); }
function X(lon) { return W / 2 + (lon - cLon) * scale(); }
function Y(lat) { return H / 2 - (lat - cLat) * scale(); }

// A unit sent as UTF-8 bytes read as Latin-1 (e.g. "Â°C") is turned back into "°C"; "°C" stays.
function fixText(s) { try { return decodeURIComponent(escape(s)); } catch (e) { return s; } }

function readPosition() {
  if (window.ANDROID) { cLat = Number(ANDROID.getLatitude()); cLon = wrap(Number(ANDROID.getLongitude())); }
}

// A value 0..1 for the overlay at a point; periodic in longitude and shifted by the player time.
function field(lat, lon) {
  var r = lon * Math.PI / 180, p = lat * Math.PI / 180;
  var a = Math.sin(3 * r + t * 0.05) * Math.cos(4 * p - t * 0.03);
  var b = Math.sin(7 * r - 5 * p + t * 0.5), c = Math.sin(17 * r + 13 * p - t);
  var v = ov === 'temp' ? 0.85 - Math.abs(lat) / 100 + 0.12 * a : 0.5 + 0.3 * a + 0.15 * b + 0.08 * c;
  if (ov === 'rain' || ov === 'gustAccu') v = (v - 0.45) * 2;
  return v < 0 ? 0 : v > 1 ? 1 : v;
}

function wash() {
  var c = (OV[ov] || OV.rain).c, n = c.length - 1, w = Math.ceil(W / CELL), h = Math.ceil(H / CELL), s = scale();
  if (off.width !== w || off.height !== h) { off.width = w; off.height = h; }
  var g2 = off.getContext('2d'), img = g2.createImageData(w, h), d = img.data;
  for (var j = 0; j < h; j++) {
    var lat = cLat - (j * CELL + CELL / 2 - H / 2) / s;
    if (lat > 90 || lat < -90) continue;
    for (var i = 0; i < w; i++) {
      var v = field(lat, cLon + (i * CELL + CELL / 2 - W / 2) / s) * n, a = Math.min(Math.floor(v), n - 1), f = v - a, k = (j * w + i) * 4;
      for (var q = 0; q < 4; q++) d[k + q] = c[a][q] + (c[a + 1][q] - c[a][q]) * f;
    }
  }
  g2.putImageData(img, 0, 0);
  g.drawImage(off, 0, 0, w * CELL, h * CELL);
}

function land() {
  g.fillStyle = '#35533d';
  for (var k = -360; k <= 360; k += 360) {
    for (var m = 0; m < LAND.length; m++) {
      g.beginPath();
      for (var i = 0; i < LAND[m].length; i++) g.lineTo(X(LAND[m][i][0] + k), Y(LAND[m][i][1]));
      g.fill();
    }
  }
}

function draw() {
  g.fillStyle = '#0b2a45'; g.fillRect(0, 0, W, H);
  g.fillStyle = '#222'; g.fillRect(0, 0, W, Y(90)); g.fillRect(0, Y(-90), W, H);
  land();
  wash();
  if (ov === 'waves' || ov === 'currents') land();
  g.strokeStyle = 'rgba(255, 255, 255, 0.25)'; g.lineWidth = 1; g.beginPath();
  for (var lo = Math.floor((cLon - W / 2 / scale()) / 10) * 10; X(lo) <= W; lo += 10) { g.moveTo(X(lo), Math.max(0, Y(90))); g.lineTo(X(lo), Math.min(H, Y(-90))); }
  for (var la = -90; la <= 90; la += 10) { g.moveTo(0, Y(la)); g.lineTo(W, Y(la)); }
  g.stroke();
  for (var key in marks) place(marks[key]);
}

function place(m) {
  m.el.style.left = (W / 2 + (wrap(m.lng - cLon)) * scale()) + 'px';
  m.el.style.top = Y(m.lat) + 'px';
}

function sendBounds() {
  var s = scale(), n = Math.min(90, cLat + H / 2 / s), so = Math.max(-90, cLat - H / 2 / s), e = 180, w = -180;
  if (W / s < 360) { e = wrap(cLon + W / 2 / s); w = wrap(cLon - W / 2 / s); }
  if (window.ANDROID) ANDROID.getBounds(n, e, so, w);
}

// Bounds go to the app once the map has been still for a moment, not on every step of a gesture.
function changed() { clearTimeout(timer); timer = setTimeout(sendBounds, 300); }

function zoomBy(dz) { z = Math.max(0, Math.min(9, z + dz)); }

function resize() {
  var r = window.devicePixelRatio || 1;
  W = window.innerWidth; H = window.innerHeight;
  cv.width = W * r; cv.height = H * r; cv.style.width = W + 'px'; cv.style.height = H + 'px';
  g.setTransform(r, 0, 0, r, 0, 0);
  draw();
}

// Adds a marker over the map, replacing the one already stored under the same key.
function putMark(key, lat, lng, imgs, onTap) {
  if (marks[key]) marks[key].el.parentNode.removeChild(marks[key].el);
  var el = document.createElement('div'), r = window.devicePixelRatio || 1;
  el.className = 'mk';
  for (var i = 0; i < imgs.length; i++) {
    var im = document.createElement('img');
    im.onload = function () { this.style.width = this.naturalWidth / r + 'px'; };
    im.src = 'data:image/png;base64,' + imgs[i]; el.appendChild(im);
  }
  el.onclick = function (e) { e.stopPropagation(); onTap(); };
  document.getElementById('marks').appendChild(el);
  marks[key] = {el: el, lat: lat, lng: lng};
  place(marks[key]);
}

function addNearestCityMarker(isDay, temperature, lat, lng, iconB64, viewB64) {
  putMark('n' + lat + ',' + lng, lat, lng, [iconB64, viewB64], function () { if (window.ANDROID) ANDROID.popupClicked(isDay, lat, lng); });
}

function addFavCityMarker(lat, lng, position, isDay, viewB64) {
  putMark('f' + position, lat, lng, [viewB64], function () { if (window.ANDROID) ANDROID.favCityPopupClicked(position); });
}

function addCustomPopup(lat, lng, isDay, viewB64) {
  putMark('c', lat, lng, [viewB64], function () { if (window.ANDROID) ANDROID.popupClicked(isDay, lat, lng); });
}

function locationChanged() { readPosition(); draw(); changed(); }

function setPlayerTime(ms) {
  var el = document.getElementById('time');
  el.textContent = new Date(ms).toLocaleString(); el.style.display = 'block';
  t = ms / 3600000;
  draw();
}

// Touch and mouse: one point pans, two points pinch-zoom, a press that barely moved is a tap.
function pts(e) {
  var l = e.touches || [e], r = [];
  for (var i = 0; i < l.length; i++) r.push({x: l[i].clientX, y: l[i].clientY});
  return r;
}
function dist(p) { return Math.sqrt(Math.pow(p[0].x - p[1].x, 2) + Math.pow(p[0].y - p[1].y, 2)); }
function start(e) {
  e.preventDefault();
  var p = pts(e);
  moved = p.length > 1 ? 99 : last ? moved : 0;
  last = p;
}
function move(e) {
  if (!last) return;
  e.preventDefault();
  var p = pts(e), s = scale();
  if (p.length === 1 && last.length === 1) {
    cLon = wrap(cLon - (p[0].x - last[0].x) / s);
    cLat = Math.max(-90, Math.min(90, cLat + (p[0].y - last[0].y) / s));
    moved += Math.abs(p[0].x - last[0].x) + Math.abs(p[0].y - last[0].y);
  } else if (p.length === 2 && last.length === 2) zoomBy(Math.log(dist(p) / dist(last)) / Math.LN2);
  last = p;
  draw();
}
function end(e) {
  if (!last) return;
  var p = e.touches ? pts(e) : [];
  if (p.length) { last = p; return; }
  var tap = last[0], s = scale(), lat = cLat - (tap.y - H / 2) / s;
  if (moved < 6 && e.type !== 'touchcancel') {
    if (window.ANDROID && lat <= 90 && lat >= -90) ANDROID.mapClicked(lat, wrap(cLon + (tap.x - W / 2) / s));
  } else changed();
  last = null;
}
cv.addEventListener('touchstart', start, {passive: false});
cv.addEventListener('touchmove', move, {passive: false});
cv.addEventListener('touchend', end);
cv.addEventListener('touchcancel', end);
cv.addEventListener('mousedown', start);
window.addEventListener('mousemove', move);
window.addEventListener('mouseup', end);
cv.addEventListener('wheel', function (e) { e.preventDefault(); zoomBy(e.deltaY < 0 ? 0.5 : -0.5); draw(); changed(); }, {passive: false});
document.getElementById('zin').onclick = function () { zoomBy(1); draw(); changed(); };
document.getElementById('zout').onclick = function () { zoomBy(-1); draw(); changed(); };
window.addEventListener('resize', function () { resize(); changed(); });

// The unit is set in the app only for these two overlays; asking for it otherwise throws there.
if (A && (ov === 'temp' || ov === 'wind')) unit = fixText(String(A.getUnit()));
readPosition();
// The legend page defines legend(); this one has none.
if (typeof legend === 'function') legend();
resize();
sendBounds();
